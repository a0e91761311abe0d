/*
 * Panel holding a single text pane with step-by-step Spanish instructions: where to place the
 * MJavaboy jar, how to choose and cut a GameBoy rom, and where to put the rebuilt jar. The
 * one-cell GridLayout makes the text pane fill the panel.
 */
package Utils;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JTextPane;

public class panelAyuda extends JPanel
{
  GridLayout gridLayout1 = new GridLayout();
  JTextPane jTextPane1 = new JTextPane();
  public panelAyuda()
  {
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    jTextPane1.setText("1- Colocar el archivo MJavaboy.jar en el directorio \"CutRom\\mjavaboy\".\n 2-Seleccionar \"Cortar\". Aparecerá una ventana donde se podrá navegar por el árbol de directorios y seleccionar la rom de GameBoy\n"+
    "3- Una vez seleccionada la rom, el programa la cortará y la incluirá en el archivo MJavaboy.jar.\n"+
    "4- Colocar el archivo \"Mjavaboy.jar\" en el Móvil para empezar a jugar.");
    this.setLayout(gridLayout1);
    this.add(jTextPane1, null);
  }

}
