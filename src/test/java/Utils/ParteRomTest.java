/*
 * Exercises the ParteRom window through Swing and its ROM-splitting step through files in the
 * working directory. The window tests find open frames with ventana. The splitting test builds a
 * small jar with entrada, runs parte and then añade, and reads the rebuilt jar back with lee.
 */
package Utils;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ParteRomTest {
  /**
   * Returns the first visible frame whose title matches exactly and that is an instance of clase,
   * or null if there is none; the main window is found under an empty title.
   */
  static Frame ventana(String titulo, Class<?> clase) {
    for (Frame f : Frame.getFrames())
      if (f.isVisible() && f.getTitle().equals(titulo) && clase.isInstance(f))
        return f;
    return null;
  }

  @Test
  public void mainMuestraLaVentana() {
    ParteRom.main(new String[0]);
    ParteRom p = (ParteRom) ventana("", ParteRom.class);
    assertNotNull(p);
    assertEquals("Cortar Rom", p.jButton1.getText());
    assertEquals("Ayuda", p.jButton2.getText());
    assertSame(p, SwingUtilities.getWindowAncestor(p.jButton1));
    assertSame(p, SwingUtilities.getWindowAncestor(p.jButton2));
  }

  @Test
  public void ayudaAbreLosPasos() {
    new ParteRom().jButton2.doClick();
    JFrame ayuda = (JFrame) ventana("Ayuda", JFrame.class);
    assertNotNull(ayuda);
    panelAyuda panel = (panelAyuda) ayuda.getContentPane().getComponent(0);
    assertTrue(panel.jTextPane1.getText().contains("MJavaboy.jar"));
  }

  static void entrada(ZipOutputStream os, String nombre, byte[] datos) throws Exception {
    os.putNextEntry(new ZipEntry(nombre));
    os.write(datos);
    os.closeEntry();
  }

  static byte[] lee(ZipFile jar, String nombre) throws Exception {
    InputStream is = jar.getInputStream(jar.getEntry(nombre));
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    // Copies until read returns zero or -1, so the whole entry is collected.
    for (int n; (n = is.read(b)) > 0;)
      os.write(b, 0, n);
    return os.toByteArray();
  }

  @Test
  public void cortarRomCambiaLasPartesDelJar() throws Exception {
    int tam = 16384;
    byte[] manifiesto = "Manifest-Version: 1.0\r\n\r\n".getBytes();
    byte[] clase = {1, 2, 3};
    new File("mjavaboy").mkdirs();
    ZipOutputStream os = new ZipOutputStream(new FileOutputStream("mjavaboy/mjavaboy.jar"));
    entrada(os, "META-INF/", new byte[0]);
    entrada(os, "META-INF/MANIFEST.MF", manifiesto);
    entrada(os, "Clase.class", clase);
    // Three zero-filled parts are one more than the ROM below fills, so the test can check that
    // the extra rom.2 is removed.
    for (int i = 0; i < 3; i++)
      entrada(os, "rom." + i, new byte[tam]);
    os.close();
    byte[] datos = new byte[2 * tam + 5];
    new Random().nextBytes(datos);
    File rom = new File("juego.gb");
    Files.write(rom.toPath(), datos);

    ParteRom p = new ParteRom();
    // The cast applies to the length before the division: 32773 / 16384 gives 2, so the five
    // trailing bytes form no part.
    int numPart = (int) rom.length() / tam;
    p.parte(numPart, rom.getAbsolutePath(), tam);
    p.añade(numPart, tam);

    ZipFile jar = new ZipFile("mjavaboy/mjavaboy.jar");
    assertArrayEquals(manifiesto, lee(jar, "META-INF/MANIFEST.MF"));
    assertArrayEquals(clase, lee(jar, "Clase.class"));
    assertArrayEquals(Arrays.copyOfRange(datos, 0, tam), lee(jar, "rom.0"));
    assertArrayEquals(Arrays.copyOfRange(datos, tam, 2 * tam), lee(jar, "rom.1"));
    // Only two parts were produced, so the old third entry must be dropped rather than kept.
    assertNull(jar.getEntry("rom.2"));
    jar.close();
    // The per-part files and the temporary output jar must be gone after añade.
    assertFalse(new File("rom.0").exists() || new File("rom.1").exists());
    assertFalse(new File("mjavaboy/mjavaboysalida.jar").exists());
  }
}
