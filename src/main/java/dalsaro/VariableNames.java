/*
 * Lowercase constants with no fields or methods; name() returns each spelling exactly as written.
 */
package dalsaro;

enum VariableNames {
	/**
	 * Declaration order sets ordinal().
	 */
	datum,
	evidencnicislo,
	znacka,
	drazba,
	druh,
	nazevdrazby,
	typ,
	elektronickadrazba,
	www,
	predmet,
	obchodninazev,
	ic,
	dic,
	sidlo,
	kontaktniosoba,
	telefon,
	fakturacniadresa,
	zasilaciadresa,
	potvrzovaciadresa,
	bankovnispojeni,
	kodbanky,
	pocetstran
}
