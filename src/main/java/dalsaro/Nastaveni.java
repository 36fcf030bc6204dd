/*
 * Serializable holder of settings values, mostly text fields, plus a colour that starts as mid
 * grey (128, 128, 128).
 */
package dalsaro;

import java.awt.Color;
import java.io.Serializable;

public class Nastaveni implements Serializable
{

    String Nazev, IC1, IC2, DIC, Sidlo, Kontakt, Telefon,
            AdresaFakturacni, AdresaZasilaci, Ucet, KodBanky, Adresar, CentralniAdresa;
    Color Barva = new Color(128, 128, 128);
    String AdresaOznameni;
    String REP;
    String Crypta;
}
