/*
 * Package-private enum of thirteen constants with no fields, constructors or methods.
 */
package dalsaro;

enum C11 {
	DV, OD, DU, DZ, DN, DP, DO, DC, DD, UN, US, OU,
	VR
}
