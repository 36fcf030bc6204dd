/*
 * Mutable holder for one record tied to a drazbaId and classified by an int typ code; instances
 * come from either constructor and are then read or changed through plain getters and setters that
 * do no validation.
 */
package dalsaro;

public class DalsiSubjekt {
    /**
     * Codes are grouped by tens (1–2, 11–15, 21, 31–35, 41–45), numbering up to five slots per
     * group; nothing here checks typ against them.
     */
    public static final int NAVRHOVATEL1=1;
    public static final int NAVRHOVATEL2=2;
    public static final int VLASTNIK1=11;
    public static final int VLASTNIK2=12;
    public static final int VLASTNIK3=13;
    public static final int VLASTNIK4=14;
    public static final int VLASTNIK5=15;
    public static final int DLUZNIK1=21;
    public static final int ZASTAVCE1=31;
    public static final int ZASTAVCE2=32;
    public static final int ZASTAVCE3=33;
    public static final int ZASTAVCE4=34;
    public static final int ZASTAVCE5=35;
    public static final int PRAVO1=41;
    public static final int PRAVO2=42;
    public static final int PRAVO3=43;
    public static final int PRAVO4=44;
    public static final int PRAVO5=45;
	/**
	 * Defaults of -1 and empty strings mark fields not yet set when the no-argument constructor is
	 * used.
	 */
	private long id=-1;
	private long drazbaId=-1;
	private int typ=-1;
	private String nazev="";
	private String ic1="";
	private String ic2="";

	/**
	 * Assigns arguments as given, so null strings replace the empty defaults.
	 */
	public DalsiSubjekt(long id, long drazbaId, int typ, String nazev, String ic1, String ic2) {
		this.id=id;
		this.drazbaId=drazbaId;
		this.typ=typ;
		this.nazev=nazev;
		this.ic1=ic1;
		this.ic2=ic2;
	}
	
	public DalsiSubjekt() {
	}
	
	public long getDrazbaId() {
		return drazbaId;
	}
	public void setDrazbaId(long drazbaId) {
		this.drazbaId = drazbaId;
	}
	public String getIc1() {
		return ic1;
	}
	public void setIc1(String ic1) {
		this.ic1 = ic1;
	}
	public String getIc2() {
		return ic2;
	}
	public void setIc2(String ic2) {
		this.ic2 = ic2;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getNazev() {
		return nazev;
	}
	public void setNazev(String nazev) {
		this.nazev = nazev;
	}
	public int getTyp() {
		return typ;
	}
	/**
	 * Accepts any int, including values outside the defined codes.
	 */
	public void setTyp(int typ) {
		this.typ = typ;
	}
}
