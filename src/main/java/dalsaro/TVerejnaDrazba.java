/*
 * Fills a form record of 73 indexed slots, built with type code 'D', through the base class
 * TObsahFormulare and its Obsah array. Each public setter writes one fixed slot through a typed
 * helper: string, date, number, IC pair or code-list choice. Code-list setters pass an int to
 * SetCiselnik, which stores the matching entry of a Ciselnik array. Delky returns a value per slot
 * from a table of 73 entries in slot order. The constructor already fills the version slot, so the
 * other setters can be called in any order.
 */
package dalsaro;

import java.util.Calendar;

public class TVerejnaDrazba extends TObsahFormulare{

   /**
    * The 73 passed to super matches the slot indices 0 to 72 used by the setters and the 73
    * entries of the Delky table.
    */
   public TVerejnaDrazba() {
      super(73, 'D');
      // Slot 70 is written here, after the superclass constructor has run, so every new instance
      // starts with Global.CisloVerze; a later setVerze call overwrites it.
      setVerze(Global.CisloVerze);
   }

   /**
    * Val is used directly as an index into the code list tied to slot Ind, so it must lie within
    * that array's bounds or an ArrayIndexOutOfBoundsException is thrown. An Ind with no case here,
    * such as 5, matches no branch and leaves Obsah unchanged.
    */
   protected void SetCiselnik(int Ind, int Val) {
      switch (Ind) {
         case 3: {
            // Example: setDrazba(2) reaches this branch and stores Ciselnik.Ciselnik9[2] in slot
            // 3.
            Obsah[Ind] = Ciselnik.Ciselnik9[Val];
            break;
         }
         case 4: {
            Obsah[Ind] = Ciselnik.Ciselnik10[Val];
            break;
         }
         case 6: {
            Obsah[Ind] = Ciselnik.Ciselnik11[Val];
            break;
         }
         case 18: {
            Obsah[Ind] = Ciselnik.Ciselnik4[Val];
            break;
         }
         case 20: {
            Obsah[Ind] = Ciselnik.Ciselnik5[Val];
            break;
         }
         case 21: {
            Obsah[Ind] = Ciselnik.Ciselnik12[Val];
        	 break;
         }
         // Slot 71 is the only code-list slot above 21; its Delky table entry is 1.
         case 71: {
             Obsah[Ind] = Ciselnik.Ciselnik16[Val];
        	 break;
          }
         
      }
   }

   /**
    * Returns the table entry for slot Ind. The array holds exactly 73 values, so an Ind outside 0
    * to 72 throws. For example, Delky(9) gives 10 for the slot that setDrazebnikIC writes, and
    * Delky(70) gives 4 for the version slot.
    */
   @Override
   protected int Delky (int Ind) {
      // Entries follow the setter indices. From index 25 to 56 the values alternate: 250 for a
      // name slot, then 10 for its IC slot.
      int[] DelkyVD = {10,8,50,3,3,250,2,250,250,10,14,250,250,14,150,150,150,10,2,3,2,6,250,250,
                       10,250,10,250,10,250,10,250,10,250,10,250,10,250,10,250,10,250,10,250,10,250,
                       10,250,10,250,10,250,10,250,10,250,10,50,50,250,10,12,12,10,12,12,50,50,250,12,4,1,250};
      return DelkyVD[Ind];
   }

   public void setDatum(Calendar Val) {
      SetDatum(0, Val);
   }

   public void setZnacka(String Val) {
      SetString(1, Val);
   }

   public void setEvCislo(String Val) {
      SetString(2, Val);
   }

   public void setDrazba(int Val) {
      SetCiselnik(3, Val);
   }

   public void setDruh(int Val) {
      SetCiselnik(4, Val);
   }

   public void setNazev(String Val) {
      SetString(5, Val);
   }

   public void setTyp(int Val) {
      SetCiselnik(6, Val);
   }

   public void setVec(String Val) {
      SetString(7, Val);
   }

   public void setDrazebnikNazev(String Val) {
      SetString(8, Val);
   }

   public void setDrazebnikIC(String Val1, String Val2) {
      SetIC(9, Val1, Val2);
   }

   public void setDrazebnikDIC(String Val) {
      SetString(10, Val);
   }

   public void setDrazebnikSidlo(String Val) {
      SetString(11, Val);
   }

   public void setDrazebnikOrganizator(String Val) {
      SetString(12, Val);
   }

   public void setDrazebnikTelefon(String Val) {
      SetString(13, Val);
   }

   public void setDrazebnikFakturaVystavit(String Val) {
      SetString(14, Val);
   }

   public void setDrazebnikFakturaZaslat(String Val) {
      SetString(15, Val);
   }

   public void setDrazebnikBanka(String Val) {
      SetString(16, Val);
   }

   public void setDrazebnikKodBanky(String Val) {
      SetString(17, Val);
   }

   public void setForma(int Val) {
      SetCiselnik(18, Val);
   }

   /**
    * The page count goes through SetInteger rather than a code list, even though it sits between
    * the code-list slots 18 and 20.
    */
   public void setPocetStran(int Val) {
      SetInteger(19, Val);
   }

   public void setFormat(int Val) {
      SetCiselnik(20, Val);
   }

   public void setIDPredmetu(int Val) {
      SetCiselnik(21, Val);
   }

   public void setNavrhovatel(String Val) {
      SetString(22, Val);
   }

   public void setNavrhovatelSidlo(String Val) {
      SetString(23, Val);
   }

   public void setNavrhovatelIC(String Val1, String Val2) {
      SetIC(24, Val1, Val2);
   }

   public void setVlastnik1(String Val) {
      SetString(25, Val);
   }

   /**
    * From index 25 on, each party name sits at an odd index and its IC at the next even one; for
    * example, setVlastnik3 writes 29 and setVlastnikIC3 writes 30. Each IC setter hands both
    * strings to SetIC for that single slot.
    */
   public void setVlastnikIC1(String Val1, String Val2) {
      SetIC(26, Val1, Val2);
   }

   public void setVlastnik2(String Val) {
      SetString(27, Val);
   }

   public void setVlastnikIC2(String Val1, String Val2) {
      SetIC(28, Val1, Val2);
   }

   public void setVlastnik3(String Val) {
      SetString(29, Val);
   }

   public void setVlastnikIC3(String Val1, String Val2) {
      SetIC(30, Val1, Val2);
   }

   public void setVlastnik4(String Val) {
      SetString(31, Val);
   }

   public void setVlastnikIC4(String Val1, String Val2) {
      SetIC(32, Val1, Val2);
   }

   public void setVlastnik5(String Val) {
      SetString(33, Val);
   }

   public void setVlastnikIC5(String Val1, String Val2) {
      SetIC(34, Val1, Val2);
   }

   public void setDluznik(String Val) {
      SetString(35, Val);
   }

   public void setDluznikIC(String Val1, String Val2) {
      SetIC(36, Val1, Val2);
   }

   public void setZastavce1(String Val) {
      SetString(37, Val);
   }

   public void setZastavceIC1(String Val1, String Val2) {
      SetIC(38, Val1, Val2);
   }

   public void setZastavce2(String Val) {
      SetString(39, Val);
   }

   public void setZastavceIC2(String Val1, String Val2) {
      SetIC(40, Val1, Val2);
   }

   public void setZastavce3(String Val) {
      SetString(41, Val);
   }

   public void setZastavceIC3(String Val1, String Val2) {
      SetIC(42, Val1, Val2);
   }

   public void setZastavce4(String Val) {
      SetString(43, Val);
   }

   public void setZastavceIC4(String Val1, String Val2) {
      SetIC(44, Val1, Val2);
   }

   public void setZastavce5(String Val) {
      SetString(45, Val);
   }

   public void setZastavceIC5(String Val1, String Val2) {
      SetIC(46, Val1, Val2);
   }

   public void setPravo1(String Val) {
      SetString(47, Val);
   }

   public void setPravoIC1(String Val1, String Val2) {
      SetIC(48, Val1, Val2);
   }

   public void setPravo2(String Val) {
      SetString(49, Val);
   }

   public void setPravoIC2(String Val1, String Val2) {
      SetIC(50, Val1, Val2);
   }

   public void setPravo3(String Val) {
      SetString(51, Val);
   }

   public void setPravoIC3(String Val1, String Val2) {
      SetIC(52, Val1, Val2);
   }

   public void setPravo4(String Val) {
      SetString(53, Val);
   }

   public void setPravoIC4(String Val1, String Val2) {
      SetIC(54, Val1, Val2);
   }

   public void setPravo5(String Val) {
      SetString(55, Val);
   }

   public void setPravoIC5(String Val1, String Val2) {
      SetIC(56, Val1, Val2);
   }

   public void setRegion(String Val) {
      SetString(57, Val);
   }

   public void setObec(String Val) {
      SetString(58, Val);
   }

   public void setMistoDrazby(String Val) {
      SetString(59, Val);
   }

   public void setDatumDrazby(Calendar Val) {
      SetDatum(60, Val);
   }

   /**
    * The five money slots 61, 62, 64, 65 and 69 all go through SetFloat, and each has a table
    * entry of 12 in Delky.
    */
   public void setNejnizsiPodani(double Val) {
      SetFloat(61, Val);
   }

   public void setDrazebniJistota(double Val) {
      SetFloat(62, Val);
   }

   public void setSlozeniJistotyOd(Calendar Val) {
      SetDatum(63, Val);
   }

   public void setCenaPredmetu(double Val) {
      SetFloat(64, Val);
   }

   public void setMinimalniPrihoz(double Val) {
      SetFloat(65, Val);
   }

   public void setKatastralniUzemi(String Val) {
      SetString(66, Val);
   }

   public void setKatastralniUrad(String Val) {
      SetString(67, Val);
   }

   public void setVydrazitel(String Val) {
      SetString(68, Val);
   }

   public void setVydrazenaCena(double Val) {
      SetFloat(69, Val);
   }

   /**
    * Public, so the version the constructor sets can be replaced later.
    */
   public void setVerze(String Val) {
      SetString(70, Val);
   }

   public void setElektronickaDrazba(int Val) {
      SetCiselnik(71, Val);
   }

   /**
    * Slot 72 is the highest index, matching the last entry of the Delky table.
    */
   public void setWWW(String Val) {
      SetString(72, Val);
   }

}
