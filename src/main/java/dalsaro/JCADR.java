/*
 * Starts the application by showing the main window centred on the screen.
 */
package dalsaro;

public class JCADR {

  public static void main(String[] args) {
    MainFrame frame = new MainFrame();
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
  }
}
