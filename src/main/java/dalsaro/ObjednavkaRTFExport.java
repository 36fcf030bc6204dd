/*
 * Builds an order document in RTF by filling a template resource with values read from a VDFrame
 * form. The constructor does all the work: loadTemplate reads the whole template into memory, then
 * prepareOutput replaces each %%name%% placeholder with the matching form value, RTF-escaped.
 * getRtfContent only returns the stored result, so the form is read once, at construction. Any
 * failure while loading or filling the template surfaces as an exception from the constructor.
 */
package dalsaro;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class ObjednavkaRTFExport {

    private static final String TEMPLATE_NAME = "objednavka.rtf";
    private static final String VAR_WRAPPER = "%%";
    private static final String TEMPLATE_ERROR = "Chyba v šabloně objednávky: neukončený název proměnné";

    private VDFrame formular;
    private String template;
    private String finalRtf;

    public ObjednavkaRTFExport(VDFrame data) throws IOException {
        formular = data;
        loadTemplate();
        prepareOutput();
    }

    private void loadTemplate() throws IOException {
        // The resource name is resolved relative to MainFrame's package.
        InputStream stream = MainFrame.class.getResourceAsStream(TEMPLATE_NAME);
        try {
            // The "\\A" delimiter matches only at the start of input, so next() returns the entire
            // stream as one token; an empty resource makes next() throw NoSuchElementException.
            template = new Scanner(stream).useDelimiter("\\A").next();
        } finally {
            stream.close();
        }
    }

    private void prepareOutput() throws IOException {
        StringBuilder sb = new StringBuilder(template.length());
        int index1;
        int actualPosition = 0;
        // Alternates between copying literal text and substituting one placeholder; actualPosition
        // always points just past what has already been emitted. Example: for "Dne %%datum%%." it
        // copies "Dne ", takes "datum" as the name, appends its encoded value, and then copies the
        // final ".".
        while (actualPosition < template.length()) {
            index1 = template.indexOf(VAR_WRAPPER, actualPosition);

            if (index1 >= 0) {
                sb.append(template.substring(actualPosition, index1));
                actualPosition = index1 + VAR_WRAPPER.length();

                index1 = template.indexOf(VAR_WRAPPER, actualPosition);
                if (index1 != -1) {
                    String variable = template.substring(actualPosition, index1);
                    actualPosition = index1 + VAR_WRAPPER.length();

                    String value = resolveVariableValue(variable);
                    value = rtfEncode(value);
                    sb.append(value);
                } else {
                    // An opening %% with no closing %% aborts the whole export.
                    throw new IOException(TEMPLATE_ERROR);
                }

            } else {
                sb.append(template.substring(actualPosition, template.length()));
                actualPosition = template.length();
            }
        }
        finalRtf = sb.toString();
    }

    /**
     * Maps a placeholder name to the text of one form control: text fields are trimmed, while
     * combo boxes use their selected item's toString.
     */
    private String resolveVariableValue(String variable) {
        // Enum valueOf throws IllegalArgumentException for any name that is not a constant, so a
        // misspelled or wrongly cased placeholder fails the export rather than reaching the
        // default branch.
        VariableNames variableName = VariableNames.valueOf(variable);

        switch (variableName) {
            case datum:
                return Global.CalendarToString(Global.GetDate(formular.VDDatum.getText().trim()));
            case evidencnicislo:
                return formular.VDEvidencniCislo.getText().trim();
            case znacka:
                return formular.VDZnacka.getText().trim();
            case drazba:
                return formular.VDDrazba.getSelectedItem().toString();
            case druh:
                return formular.VDDruh.getSelectedItem().toString();
            case nazevdrazby:
                return formular.VDNazev.getText().trim();
            case typ:
                return formular.VDTyp.getSelectedItem().toString();
            case elektronickadrazba:
                return formular.VDElektronickaDrazba.getSelectedItem().toString();
            case www:
                return formular.VDwww.getText().trim();
            case predmet:
                return formular.VDPredmet.getSelectedItem().toString();
            case obchodninazev:
                return formular.VDDrazebnikNazev.getText().trim();
            case ic:
                // The two IC parts are joined with a single space.
                return formular.VDDrazebnikIC1.getText().trim() + " " + formular.VDDrazebnikIC2.getText().trim();
            case dic:
                return formular.VDDrazebnikDIC.getText().trim();
            case sidlo:
                return formular.VDDrazebnikSidlo.getText().trim();
            case kontaktniosoba:
                return formular.VDDrazebnikKontakt.getText().trim();
            case telefon:
                return formular.VDDrazebnikTelefon.getText().trim();
            case fakturacniadresa:
                return formular.VDDrazebnikAdresaFakturacni.getText().trim();
            case zasilaciadresa:
                return formular.VDDrazebnikAdresaZasilaci.getText().trim();
            case potvrzovaciadresa:
                return formular.VDDrazebnikAdresaOznameni.getText().trim();
            case bankovnispojeni:
                return formular.VDDrazebnikUcet.getText().trim();
            case kodbanky:
                return formular.VDDrazebnikKodBanky.getText().trim();
            case pocetstran:
                return formular.VDPocetStran.getText().trim();
            default:
                // Reached only for a constant that has no case here; the placeholder name itself
                // is then written out.
                return variable;
        }
    }

    private String rtfEncode(String input) {
        if (input.trim().length() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(input.length() * 3);
        for (int i = 0; i < input.length(); i++) {
            if (input.charAt(i) <= 122 && input.charAt(i) != '\\') {
                sb.append(input.charAt(i));
            } else {
                // characters above 'z' and the backslash are written as RTF Unicode escapes
                sb.append("\\u" + (int) input.charAt(i) + "?");
            }
        }
        return sb.toString();
    }

    public String getRtfContent() {
        return finalRtf;
    }
}
