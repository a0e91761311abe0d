/*
 * Forwards action events from the help button to ParteRom.jButton2_actionPerformed on the frame
 * given at construction.
 */
package Utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ParteRom_jButton2_actionAdapter implements ActionListener {
  ParteRom adaptee;

  ParteRom_jButton2_actionAdapter(ParteRom adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
