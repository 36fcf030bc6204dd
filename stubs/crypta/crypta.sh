#!/bin/sh
# Stand-in for Crypta, Česká pošta's program that takes the folder the order was prepared in.
# It only records that it was started: the time and its working folder, in crypta.log beside itself.
echo "$(date '+%Y-%m-%d %H:%M:%S') $(pwd)" >> "$(dirname "$0")/crypta.log"
