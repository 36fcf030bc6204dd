/*
 * Swing file chooser filter that accepts every directory and any file whose text after the last
 * dot equals one of the given extensions, ignoring case.
 */
package dalsaro;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 *  Filtr dialogu pro výběr souborů: propustí adresáře a soubory s danými příponami.
 */
public class ExampleFileFilter extends FileFilter
{
    private String[] Pripony;
    private String Popis;

    public ExampleFileFilter(String[] extensions, String description)
    {
        Pripony = extensions;
        Popis = description;
    }

    public boolean accept(File f)
    {
        if (f.isDirectory()) return true;
        String Jmeno = f.getName();
        int I = Jmeno.lastIndexOf('.');
        // A name without a dot is rejected. For "data.tar.gz" only "gz" is compared, so an entry
        // "tar.gz" would not match.
        if (I < 0) return false;
        for (int i = 0; i < Pripony.length; i++)
            if (Pripony[i].equalsIgnoreCase(Jmeno.substring(I + 1))) return true;
        return false;
    }

    public String getDescription()
    {
        return Popis;
    }
}
