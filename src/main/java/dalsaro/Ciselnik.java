/*
 * Holds fixed code arrays and matching pipe-separated display texts for Swing combo boxes, and
 * maps between codes and combo positions. A combo box is filled by splitting a text string. A
 * stored code is turned back into a position by searching the matching code array. A position is
 * turned into a C11 value so callers can test which group of notice types it falls in. Each code
 * array and its text string are matched by position, so reordering one without the other breaks
 * every lookup.
 */
package dalsaro;

import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.JComboBox;

public class Ciselnik {
	/* Ciselniky pro komboboxy ***********************************************/
	static final String[] Ciselnik4={"LI","DI"};
	static final String[] Ciselnik5={"A4","A5","JI"};
	static final String[] Ciselnik9={"DRP","DRO","DRI"};
	static final String[] Ciselnik10={"DRD","DRN"};
	static final String[] Ciselnik11={"DV","OD","DU","DZ","DN","DP","DO","DC","DD","UN","US","OU","VR"};
    /**
     * Codes are six characters wide, padded with leading spaces, and matched with equals, so
     * callers must keep the padding: "30100" without its leading space is not found and falls back
     * to index 0.
     */
    static final String[] Ciselnik12={" 30100"," 10000"," 30304"," 30201","990003"," 30405","990009"," 30204"," 30404"," 30205","990008"
    								," 20005"," 30305"," 30104"," 30406"," 40006"," 20001"," 30202","990004","990010"
								    ," 30403"," 40004"," 10001","990000","990005"," 30401","990011","     0"," 30203"
								    ," 30200"," 30400","     3","990012","990013","990014"," 40000"," 20002"," 20000"
								    ," 30300","990015"," 30102"," 20004"," 30101"," 40005"," 20003","     1","     2"
								    ,"990016","990017","990018","990019","990006"," 30000"," 30407"," 30402","990020"
								    ," 40001","990021","990002"," 10002","990022","990023"," 30301","990007"," 10003"
								    ,"990024"," 30302","990025","990001"," 30103","990026","990027"," 30303","990028"
								    ,"990029"," 30105"," 40003"," 40002","990030"};
    static final String[] Ciselnik16={"A","N"};
    
    /* Texty komboboxu *******************************************************/
	static final String   Texty4="Listinná|Digitální";
    static final String   Texty5="A4|A5|Ostatní";
    static final String   Texty7="Nezadaný region|Benešov|Beroun|Blansko|Brno - město|Brno - venkov|Bruntál|Břeclav|Česká Lípa|České Budějovice|Český Krumlov|Děčín|Domažlice|Frýdek - Místek|Havlíčkův Brod|hlavní město Praha|Hodonín|Hradec Králové|Cheb|Chomutov|Chrudim|Jablonec nad Nisou|Jeseník|Jihlava|Jihočeský kraj|Jihomoravský kraj|Jindřichův Hradec|Karlovarský kraj|Karlovy Vary|Karviná|Kladno|Klatovy|Kolín|Královéhradecký kraj|Kroměříž|Kutná Hora|Liberec|Liberecký kraj|Litoměřice|Louny|Mělník|Mladá Boleslav|Moravskoslezský kraj|Most|Náchod|Nový Jičín|Nymburk|Olomouc|Olomoucký kraj|Opava|Ostrava-město|Pardubice|Pardubický kraj|Pelhřimov|Písek|Plzeňský kraj|Plzeň - jih|Plzeň - město|Plzeň - sever|Praha|Praha 1|Praha 2|Praha 3|Praha 4|Praha 5|Praha 6|Praha 7|Praha 8|Praha 9|Praha 10|Praha 11|Praha 12|Praha 13|Praha 14|Praha 15|Praha - východ|Praha - západ|Prachatice|Prostějov|Přerov|Příbram|Rakovník|Rokycany|Rychnov nad Kněžnou|Semily|Sokolov|Strakonice|Středočeský kraj|Svitavy|Šumperk|Tábor|Tachov|Teplice|Trutnov|Třebíč|Uherské Hradiště|Ústecký kraj|Ústí nad Labem|Ústí nad Orlicí|Vsetín|Vysočina|Vyškov|Zlín|Zlínský kraj|Znojmo|Žďár nad Sázavou";
    static final String   Texty9="První|Opakovaná";
    static final String   Texty10="Dobrovolná|Nedobrovolná";
    static final String   Texty11="Dražební vyhláška|Oznámení o konání opakované dražby|Oznámení o upuštění od dražby|Oznámení o zmaření dražby|Oznámení o neplatnosti dražby|Údaje z protokolu o provedené dražbě|Ostatní informace|Číslo účtu nepředaných výtěžků|Dodatek k dražbě|Usnesení o nařízení dražebního jednání (Dražební vyhláška)|Usnesení|Opravné usnesení|Vyrozumění";
    static final String   Texty12=
    	"BYDLENÍ A REKREACE - VĚCI NEMOVITÉ|BYTY - VĚCI NEMOVITÉ|čerpací stanice - VĚCI NEMOVITÉ|činžovní dům - VĚCI NEMOVITÉ|dopravní prostředky - VĚCI MOVITÉ|garáž - VĚCI NEMOVITÉ|historické předměty - VĚCI MOVITÉ|hotel, restaurace - VĚCI NEMOVITÉ|inženýrské a speciální stavby - VĚCI NEMOVITÉ|jiné komerční budovy - VĚCI NEMOVITÉ|jiné movité věci - VĚCI MOVITÉ|jiné prostory - VĚCI NEMOVITÉ|jiné provozní budovy, objekty - VĚCI NEMOVITÉ|jiné rekreační budovy - VĚCI NEMOVITÉ|jiné stavby - VĚCI NEMOVITÉ|jiný pozemek - VĚCI NEMOVITÉ|kanceláře - VĚCI NEMOVITÉ|kancelářská budova - VĚCI NEMOVITÉ|kancelářská technika, výpočetní - VĚCI MOVITÉ|knihy a tisky - VĚCI MOVITÉ|kulturní památky, historické stavby a objekty - VĚCI NEMOVITÉ|lesní pozemek - VĚCI NEMOVITÉ|malý byt - VĚCI NEMOVITÉ|MOVITÉ VĚCI|Nábytek - VĚCI MOVITÉ|nedostavěné stavby - VĚCI NEMOVITÉ|nerostné suroviny - VĚCI MOVITÉ|NEZADANÝ PŘEDMĚT|obchod - VĚCI NEMOVITÉ|OBCHOD A SLUŽBY - VĚCI NEMOVITÉ|OSTATNÍ BUDOVY, PLOCHY - VĚCI NEMOVITÉ|OSTATNÍ|paliva a ropné produkty - VĚCI MOVITÉ|pohledávky, dluhopisy, zástavní práva, směnky, cenné papíry, podílové listy - VĚCI MOVITÉ|potravinářské výrobky - VĚCI MOVITÉ|POZEMKY - VĚCI NEMOVITÉ|prodejna - VĚCI NEMOVITÉ|PROSTORY - VĚCI NEMOVITÉ|PROVOZNÍ BUDOVY - VĚCI NEMOVITÉ|přístroje a zařízení - VĚCI MOVITÉ|rekreační chalupa, domek, chata - VĚCI NEMOVITÉ|restaurace, jídelna - VĚCI NEMOVITÉ|rodinný dům - VĚCI NEMOVITÉ|rybník, vodní nádrž, vodní tok - VĚCI NEMOVITÉ|sklad - VĚCI NEMOVITÉ|SOUBOR VĚCÍ MOVITÝCH A NEMOVITÝCH|SOUBOR VĚCÍ NEMOVITÝCH|SOUBORY VĚCÍ MOVITÝCH|speciální stroje a strojní zařízení - VĚCI MOVITÉ|spotřební elektronika - VĚCI MOVITÉ|spotřební materiál a výrobky - VĚCI MOVITÉ|Starožitnosti - VĚCI MOVITÉ|STAVBY - VĚCI NEMOVITÉ|stavby a objekty nekomerčního využití - VĚCI NEMOVITÉ|stavby určené k odstranění - VĚCI NEMOVITÉ|stavební hmoty a materiál - VĚCI MOVITÉ|stavební pozemek - VĚCI NEMOVITÉ|stavební stroje - VĚCI MOVITÉ|stroje a strojní zařízení - VĚCI MOVITÉ|střední byt (3+1) - VĚCI NEMOVITÉ|šperky a drahé kovy - VĚCI MOVITÉ|telekomunikační a spojovací přístroje a zařízení - VĚCI MOVITÉ|tovární objekty - VĚCI NEMOVITÉ|umělecká díla a předměty - VĚCI MOVITÉ|velký byt (4+1 a větší) - VĚCI NEMOVITÉ|vybavení objektů a zařízení - VĚCI MOVITÉ|výrobní haly - VĚCI NEMOVITÉ|výrobní materiál - VĚCI MOVITÉ|výrobní zařízení - VĚCI MOVITÉ|zahrádkářská chata - VĚCI NEMOVITÉ|zbraně a vojenský materiál - VĚCI MOVITÉ|zemědělská technika - VĚCI MOVITÉ|zemědělská výroba - VĚCI NEMOVITÉ|zemědělské plodiny - VĚCI MOVITÉ|zemědělské produkty - VĚCI MOVITÉ|zemědělské stavby a usedlosti - VĚCI NEMOVITÉ|zemědělský pozemek - VĚCI NEMOVITÉ|zpevněné plochy - VĚCI NEMOVITÉ|živá zvířata - VĚCI MOVITÉ";
    static final String   Texty16="Ano|Ne";
    
	/* Metoda, ktera rozdeli retezec a jednotlive casti prida do komboboxu */
	public static final void SplitString(String Source, String SplitChar,JComboBox Kombo) {
		// StringTokenizer treats each character of SplitChar as a separate delimiter and skips
		// empty tokens, so "A||B" split on "|" adds only two items; items are appended after
		// anything the combo already holds.
		StringTokenizer ST=new StringTokenizer(Source, SplitChar);
		while (ST.hasMoreTokens()) {
			Kombo.addItem(ST.nextToken());
		} // while
	} // SplitString
	
	/* Vraci index hodnoty v ciselniku, pri nenalezeni 0 */
	private static final int indexOf(String[] ciselnik, String Hodnota) {
		// The scan stops at the first match, so a duplicate code always resolves to its earliest
		// position; a null Hodnota never matches because equals(null) is false.
		int result=-1;
		for(int i=0;(i<ciselnik.length) && (result<0);i++)
			if (ciselnik[i].equals(Hodnota))
				result=i;
		// An unknown value maps to 0, not -1, so the combo selects its first entry; callers cannot
		// tell this from a real match on the first code.
		if (result==-1)
			result=0;
		return(result);
	}
	
	/**
	 * Example: "DRO" is found at position 1 of Ciselnik9 and returns 1; "XYZ" returns 0, the same
	 * as "DRP".
	 */
	public static int getDrazbaIndex(String value) {
		return(indexOf(Ciselnik.Ciselnik9, value));
	}

	/**
	 * "DRN" returns 1; anything other than "DRD" or "DRN" returns 0.
	 */
	public static int getDruhIndex(String value) {
		return(indexOf(Ciselnik.Ciselnik10, value));
	}

	/**
	 * Finds the position of the padded subject code, e.g. " 10000" returns 1 and "     0" returns
	 * 27.
	 */
	public static int getPredmetIndex(String value) {
		return(indexOf(Ciselnik.Ciselnik12, value));
	}

	/**
	 * "N" returns 1; "A" and any unknown value return 0.
	 */
	public static int getElektronickaDrazbaIndex(String value) {
		return(indexOf(Ciselnik.Ciselnik16, value));
	}

	/**
	 * An index of -1, as a combo with no selection reports, is treated as 0, so it yields the code
	 * "DV"; any other index outside 0 to 12 throws ArrayIndexOutOfBoundsException. The chosen code
	 * string is then converted by C11.valueOf.
	 */
	public static C11 getC11Value(int i) {
		if (i==-1)
			i=0;
		return(C11.valueOf(Ciselnik.Ciselnik11[i]));
	}
	
	/**
	 * Tests a combo position rather than a code, going through getC11Value, so the -1 to 0
	 * fallback applies here too.
	 */
	private static boolean inKategoriich(int i, Set<C11> set) {
		return(set.contains(Ciselnik.getC11Value(i)));
	}
	
	/**
	 * A new set is built on each call. It is true for positions 0 (DV), 1 (OD), 9 (UN) and 10
	 * (US), and also for -1, which getC11Value turns into DV.
	 */
	public static boolean isVyhlaskaLike(int i) {
		Set<C11>set=new HashSet<C11>();
		set.add(C11.DV);
		set.add(C11.OD);
		set.add(C11.UN);
		set.add(C11.US);
		return(inKategoriich(i, set));
	}
	
	/**
	 * True for positions 8 (DD), 11 (OU) and 12 (VR); -1 gives false because it maps to DV.
	 */
	public static boolean isDodatekLike(int i) {
		Set<C11>set=new HashSet<C11>();
		set.add(C11.DD);
		set.add(C11.OU);
		set.add(C11.VR);
		return(inKategoriich(i, set));
	}

	/**
	 * True only for position 5 (DP).
	 */
	public static boolean isProtokolLike(int i) {
		Set<C11>set=new HashSet<C11>();
		set.add(C11.DP);
		return(inKategoriich(i, set));
	}
}
