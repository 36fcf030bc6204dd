/*
 * Modal Swing dialog that asks for one, two or three passwords, depending on the mode passed to
 * the constructor: entering a password, setting a first one with a confirmation, or changing one
 * with the old password, the new one and a confirmation. The constructor stores the mode and then
 * builds the controls for that mode. Execute centres the dialog, shows it modally and, once a
 * button hides it, returns whether OK accepted the input. OK checks the minimum length and that a
 * password matches its confirmation before hiding the dialog, and the caller then reads the raw
 * field texts through getHeslo.
 */
package dalsaro;

import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 *  Dialog pro zadání, inicializaci nebo změnu hesla.
 */
public class dlgPassword extends JDialog
{
    /**
     * Uživatel chce měnit heslo
     */
    static final int CHANGE = 0;

    /**
     * Dialog slouží k vytvoření nového hesla
     */
    static final int NEW = 1;

    /**
     * Uživatel má zadat heslo
     */
    static final int ENTER = 2;

    /**
     * Mode chosen by the constructor, one of CHANGE, NEW or ENTER; both jbInit and the OK checks
     * branch on it, so it must be set before jbInit runs.
     */
    int TypDialogu = CHANGE;

    /**
     * Příznak, zda uživatel zmáčkl OK
     */
    boolean Result = false;

    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JButton btnOK = new JButton();
    JButton btnStorno = new JButton();
    JPanel jPanel2 = new JPanel();
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JLabel lblHeslo1 = new JLabel();
    JPasswordField Heslo1 = new JPasswordField();
    JLabel lblHeslo2 = new JLabel();
    JPasswordField Heslo2 = new JPasswordField();
    JLabel lblHeslo3 = new JLabel();
    JPasswordField Heslo3 = new JPasswordField();

    /**
     * Style is one of CHANGE, NEW or ENTER; any other value takes the default branch of the switch
     * in jbInit and leaves the content pane without panels or buttons. An exception while building
     * is only printed, so the object is still returned.
     */
    public dlgPassword(Frame frame, String title, boolean modal, int Style)
    {
        super(frame, title, modal);
        try
        {
            TypDialogu = Style;
            // Must come after the assignment above, because the switch in jbInit reads TypDialogu
            // to decide which labels and fields to add.
            jbInit();
            pack();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Modal dialog with an empty title; jbInit replaces it with a title matching the mode.
     */
    public dlgPassword(Frame frame, int Style)
    {
        this(frame, "", true, Style);
    }

    void jbInit() throws Exception
    {
        this.setResizable(false);
        this.addWindowListener
        (
            new WindowAdapter()
            {
                public void windowOpened(WindowEvent e)
                {
                    this_windowOpened(e);
                }
            }
        );
        btnStorno.addActionListener
        (
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    btnStorno_actionPerformed(e);
                }
            }
        );
        btnOK.addActionListener
        (
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    btnOK_actionPerformed(e);
                }
            }
        );
        // Every mode uses the same frame, with OK and Storno in a panel at the bottom and
        // label/field pairs stacked in the centre. CHANGE adds three pairs, NEW the first two and
        // ENTER only the first, so fields beyond the mode's count exist but are never shown.
        switch (TypDialogu)
        {
            case CHANGE:
                this.setTitle("Změna hesla");
                btnOK.setText("OK");
                btnOK.setPreferredSize(new Dimension(75, 25));
                btnStorno.setText("Storno");
                btnStorno.setPreferredSize(new Dimension(75, 25));
                lblHeslo1.setText("Původní heslo");
                lblHeslo2.setText("Nové heslo");
                lblHeslo3.setText("Ověření nového hesla");

                jPanel2.setLayout(verticalFlowLayout1);
                panel1.setLayout(borderLayout1);
                this.getContentPane().add(panel1);
                panel1.add(jPanel1, BorderLayout.SOUTH);
                jPanel1.add(btnOK, null);
                jPanel1.add(btnStorno, null);
                panel1.add(jPanel2, BorderLayout.CENTER);
                jPanel2.add(lblHeslo1, null);
                jPanel2.add(Heslo1, null);
                jPanel2.add(lblHeslo2, null);
                jPanel2.add(Heslo2, null);
                jPanel2.add(lblHeslo3, null);
                jPanel2.add(Heslo3, null);
                break;

            case NEW:
                this.setTitle("Inicializace hesla");
                btnOK.setText("OK");
                btnOK.setPreferredSize(new Dimension(75, 25));
                btnStorno.setText("Storno");
                btnStorno.setPreferredSize(new Dimension(75, 25));
                lblHeslo1.setText("Nové heslo");
                lblHeslo2.setText("Ověření nového hesla");

                jPanel2.setLayout(verticalFlowLayout1);
                panel1.setLayout(borderLayout1);
                this.getContentPane().add(panel1);
                panel1.add(jPanel1, BorderLayout.SOUTH);
                jPanel1.add(btnOK, null);
                jPanel1.add(btnStorno, null);
                panel1.add(jPanel2, BorderLayout.CENTER);
                jPanel2.add(lblHeslo1, null);
                jPanel2.add(Heslo1, null);
                jPanel2.add(lblHeslo2, null);
                jPanel2.add(Heslo2, null);
                break;

            case ENTER:
                this.setTitle("Heslo");
                btnOK.setText("OK");
                btnOK.setPreferredSize(new Dimension(75, 25));
                btnStorno.setText("Storno");
                btnStorno.setPreferredSize(new Dimension(75, 25));
                lblHeslo1.setText("Heslo");

                jPanel2.setLayout(verticalFlowLayout1);
                panel1.setLayout(borderLayout1);
                this.getContentPane().add(panel1);
                panel1.add(jPanel1, BorderLayout.SOUTH);
                jPanel1.add(btnOK, null);
                jPanel1.add(btnStorno, null);
                panel1.add(jPanel2, BorderLayout.CENTER);
                jPanel2.add(lblHeslo1, null);
                jPanel2.add(Heslo1, null);
                break;

            default:
                break;
        }
    }

    /**
     *  Předpokládá se, že délka hesla je 8 a více znaků
     */
    void btnOK_actionPerformed(ActionEvent e)
    {
        // Lengths are counted after trim, so "  1234567 " counts as 7 and is rejected while
        // "abcd1234" passes. Heslo2 is tested only for CHANGE and NEW, because ENTER (2) makes the
        // second clause true; the third clause is true for all three modes, so Heslo3's length is
        // not tested here.
        if
        (
            (new String(Heslo1.getPassword())).trim().length() >= 8 &&
            (
                TypDialogu >= ENTER ||
                (new String(Heslo2.getPassword())).trim().length() >= 8
            ) &&
            (
                TypDialogu >= CHANGE ||
                (new String(Heslo3.getPassword())).trim().length() >= 8
            )
        )
        {
            // Compares trimmed texts: CHANGE compares the new password with its confirmation
            // (fields 2 and 3), NEW compares fields 1 and 2, and ENTER has nothing to compare. In
            // CHANGE mode, being equal to field 2, which is already at least 8 characters, also
            // gives field 3 the minimum length.
            if
            (
                (
                    TypDialogu == CHANGE &&
                    !((new String(Heslo2.getPassword())).trim()).equals(new String(Heslo3.getPassword()).trim())
                ) ||
                (
                    TypDialogu == NEW &&
                    !((new String(Heslo1.getPassword())).trim()).equals(new String(Heslo2.getPassword()).trim())
                )
            )
            {
                ShowMessage("Heslo a kontrola hesla jsou různé");
            }
            else
            {
                // Hiding the modal dialog lets Execute return, and Execute reads Result at that
                // point.
                Result = true;
                setVisible(false);
            }
        }
        else
        {
            ShowMessage("Minimální délka hesla je 8 znaků");
        }
    }

    /**
     * Error box with no parent window; the password dialog stays open behind it so the user can
     * correct the input.
     */
    private void ShowMessage(String Zprava)
    {
        JOptionPane.showMessageDialog
        (
            null,
            Zprava,
            "PCJ VD",
            JOptionPane.ERROR_MESSAGE
        );
    }

    /**
     * Cancelling makes Execute return false.
     */
    void btnStorno_actionPerformed(ActionEvent e)
    {
        Result = false;
        setVisible(false);
    }

    /**
     *  Nastaví pozici dialogu na střed obrazovky a provede dialog v modálním režimu.
     */
    public boolean Execute()
    {
        // Posunout doprostřed obrazovky
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dlgSize    = this.getPreferredSize();
        // Centres the dialog using the preferred size that pack computed in the constructor; for
        // example, a 300x200 dialog on a 1280x1024 screen goes to (490, 412).
        this.setLocation
        (
            (screenSize.width - dlgSize.width) / 2,
            (screenSize.height - dlgSize.height) / 2
        );
        this.setModal(true);
        // For a modal dialog this call blocks until OK or Storno hides it; closing the window
        // instead also returns and leaves Result unchanged.
        this.setVisible(true);
        return Result;
    }

    /**
     * Vrátí heslo z daného pole formuláře
     * @param I číslo pole (1 až 3)
     */
    public String getHeslo(int I)
    {
        // Returns the text exactly as typed, without the trim used by the checks in
        // btnOK_actionPerformed, so surrounding spaces are kept. A field not shown in the current
        // mode returns an empty string.
        switch (I)
        {
            case 1:
                return new String(Heslo1.getPassword());

            case 2:
                return new String(Heslo2.getPassword());

            case 3:
                return new String(Heslo3.getPassword());
        }
        // Any number other than 1 to 3 yields null.
        return null;
    }

    void this_windowOpened(WindowEvent e)
    {
        // Puts the cursor in the first field when the window opens, whatever the mode.
        Heslo1.requestFocus();
    }
}
