/*
 * Splits a chosen file into 16384-byte parts named rom.0, rom.1 and so on in the working
 * directory, then rebuilds ./mjavaboy/mjavaboy.jar with those parts as entries. A click on the
 * first button runs parte to write the parts and then añade, which reads them back with the same
 * count and size. añade copies the jar to a second file without its old rom. entries, appends the
 * new parts, deletes them and renames the copy over the original. The second button opens a help
 * window.
 */
package Utils;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class ParteRom extends JFrame {
  GridLayout gridLayout1 = new GridLayout();
  JPanel jPanel1 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JRadioButton jRadioButton1 = new JRadioButton();
  JPanel jPanel2 = new JPanel();
  GridLayout gridLayout2 = new GridLayout();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  GridLayout gridLayout3 = new GridLayout();

  /**
   * Reads tam bytes per part from nombre into one reused buffer and writes each block to ./rom.i,
   * for i from 0 to numPart-1. Any exception is printed and stops the loop, leaving only the parts
   * written so far.
   */
  public void parte(int numPart,String nombre,int tam)
  {
    byte[] datos=new byte[tam];
    try
    {
      FileInputStream is=new FileInputStream(new File(nombre));
      for(int i=0;i<numPart;i++)
      {
        is.read(datos,0,tam);
        FileOutputStream os=new FileOutputStream(new File("./rom."+i));
        os.write(datos,0,tam);
        os.close();
      }
      is.close();
    }
    catch(Exception e)
    {
      System.out.println(e.toString());
    }
  }
  public static void main(String[] args)
  {
    ParteRom partidor=new ParteRom();
    partidor.setBounds(0,0,200,100);
    partidor.setVisible(true);
  }
  public ParteRom()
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
    this.getContentPane().setLayout(gridLayout1);
    jPanel1.setLayout(gridLayout3);
    jLabel1.setText("Tamaño ");
    jRadioButton1.setText("16 kB");
    jPanel2.setLayout(gridLayout2);
    jButton1.setIcon(null);
    jButton1.setText("Cortar Rom");
    jButton1.addActionListener(new ParteRom_jButton1_actionAdapter(this));
    jButton2.setText("Ayuda");
    jButton2.addActionListener(new ParteRom_jButton2_actionAdapter(this));
    gridLayout2.setRows(2);
    gridLayout3.setRows(2);
    this.getContentPane().add(jPanel2, null);
    jPanel2.add(jButton1, null);
    jPanel2.add(jButton2, null);
    this.getContentPane().add(jPanel1, null);
    jPanel1.add(jLabel1, null);
    jPanel1.add(jRadioButton1, null);
    buttonGroup1.add(jRadioButton1);
  }
  void jButton1_actionPerformed(ActionEvent e)
  {
    JFileChooser eligeArchivo=new JFileChooser(".");
    eligeArchivo.showOpenDialog(this);
    // 16 kB per part. For example, a 65536-byte rom gives 65536/16384 = 4 parts, and integer
    // division means bytes past the last whole part are not written.
    int tam=16384;
    // Only splits when the dialog leaves a file selected.
    if(eligeArchivo.getSelectedFile()!=null){
    int numPart=(int)eligeArchivo.getSelectedFile().length()/tam;
    parte(numPart,eligeArchivo.getSelectedFile().getAbsolutePath(),tam);
    añade(numPart,tam);
    }
  }
  public void añade(int numPart,int tam)
    {
    try{
      File file = new File("./mjavaboy/mjavaboy.jar");
      File salida = new File("./mjavaboy/mjavaboysalida.jar");
      // Writes to a separate file because the source jar is still being read. The original is
      // deleted and replaced only after os is closed.
      JarOutputStream os = new JarOutputStream(new FileOutputStream(salida));
      ZipInputStream zipinputstream=new ZipInputStream(new FileInputStream(file));
      ZipEntry zipentry;
      byte[] buffer=new byte[1024];
      salida.createNewFile();
      // copy every entry of the jar except the previous rom parts
      while((zipentry=zipinputstream.getNextEntry())!=null)
        if (zipentry.getName().indexOf("rom.")==-1)
          {
          int read;
          if (zipentry.isDirectory())
            os.putNextEntry(new ZipEntry(zipentry.getName()));
          else
            {
            os.putNextEntry(new ZipEntry(zipentry.getName()));
            while ((read=zipinputstream.read(buffer))>0)
              os.write(buffer,0,read);
            os.closeEntry();
            }
          }
        zipinputstream.close();
        // Appends each part, in order from 0 to numPart-1, as an entry of exactly tam bytes, then
        // deletes the loose file.
        for(int i=0;i<numPart;i++){
        File rom=new File("./rom."+i);
        FileInputStream isr=new FileInputStream(rom);
        ZipEntry entrada=new ZipEntry("rom."+i);

        System.out.println(entrada.getName());
        os.putNextEntry(entrada);
        byte[] datos=new byte[tam];
        isr.read(datos,0,tam);
        os.write(datos,0,tam);
        isr.close();
        rom.delete();
        }
      os.close();
      // If an earlier step throws, the catch below skips these steps, so the original jar stays in
      // place.
      file.delete();
      salida.renameTo(new File("./mjavaboy/mjavaboy.jar"));
    }
    catch(Exception e)
    {
      System.out.println(e);
    }
  }

  void jButton2_actionPerformed(ActionEvent e) {
    // Each click opens a new help window.
    JFrame ayuda=new JFrame("Ayuda");
    ayuda.getContentPane().setLayout(new GridLayout(1,1));
    ayuda.getContentPane().add(new panelAyuda());
    ayuda.setBounds(0,0,300,300);
    ayuda.setVisible(true);
  }
}
