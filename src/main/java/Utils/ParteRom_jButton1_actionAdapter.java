/*
 * Forwards action events from the cut-rom button to ParteRom.jButton1_actionPerformed on the frame
 * given at construction.
 */
package Utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ParteRom_jButton1_actionAdapter implements ActionListener {
  ParteRom adaptee;

  ParteRom_jButton1_actionAdapter(ParteRom adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
