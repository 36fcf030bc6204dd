/*
 * Modal dialog that shows a read-only block of text and returns the user's answer to continue or
 * cancel as a boolean. Execute loads the text, centres the dialog and shows it. The Pokračovat
 * button sets the shared Result field to true. Storno and closing the window set it to false. Each
 * of these then hides the dialog, which lets Execute return Result.
 */
package dalsaro;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class dlgObjednavka extends Dialog {
    Panel panel1 = new Panel();
    boolean Result;
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JButton Button1 = new JButton();
    JButton Button2 = new JButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea Memo1 = new JTextArea();

    /**
     * Builds the components in jbInit, then adds the filled panel and packs, so the dialog takes
     * the panel's 800x600 preferred size; a failure in jbInit is only printed and construction
     * goes on.
     */
    public dlgObjednavka(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        add(panel1);
        pack();
    }

    public dlgObjednavka(Frame frame) {
        this(frame, "Přehled odesílaných údajů", true);
    }

    private void jbInit() throws Exception {
        this.addWindowListener(new dlgObjednavka_this_windowAdapter(this));
        panel1.setLayout(borderLayout1);
        panel1.setPreferredSize(new Dimension(800, 600));
        Button1.setText("Pokračovat");
        Button1.setPreferredSize(new Dimension(95, 23));
        Button1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Button1_actionPerformed(e);
            }
        });
        Button2.setText("Storno");
        Button2.setPreferredSize(new Dimension(95, 23));
        jScrollPane1.setMaximumSize(new Dimension(450, 450));
        jScrollPane1.setPreferredSize(new Dimension(800, 600));
        jScrollPane1.setMinimumSize(new Dimension(800, 600));
        Memo1.setFont(new java.awt.Font("TimesRoman", Font.PLAIN, 12));
        Memo1.setEditable(false);
        Button2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Button2_actionPerformed(e);
            }
        });
        panel1.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(Button1, null);
        jPanel1.add(Button2, null);
        panel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(Memo1, null);
    }

    public boolean Execute(String Obsah) {
        // Cleared first so that a true left over from an earlier call cannot leak into this one.
        Result=false;

        // Nastavíme text k zobrazení
        Memo1.setText(Obsah);

        // Centres using the packed size: on a 1920x1080 screen, an 810x630 dialog at 0,0 moves to
        // 555,225.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dlgSize = getPreferredSize();
        Point loc = getLocation();
        setLocation( (screenSize.width - dlgSize.width) / 2 + loc.x,
                     (screenSize.height - dlgSize.height) / 2 + loc.y);
        // Making the dialog modal before showing it makes setVisible block until one of the three
        // handlers hides the dialog, so the return below sees their choice.
        setModal(true);

        setVisible(true);

        return Result;
    }

    void Button1_actionPerformed(ActionEvent e) {
        Result = true;
        setVisible(false);
    }

    void Button2_actionPerformed(ActionEvent e) {
        Result = false;
        setVisible(false);
    }

    void this_windowClosing(WindowEvent e) {
        Result = false;
        setVisible(false);
    }
}
