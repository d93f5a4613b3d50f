/*
 * Copies a file byte by byte, XOR-ing each byte with XOR_CONST on the way. The constructor runs
 * the copy at once and wraps any failure in an IllegalStateException.
 */
package MyGame.Tool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class Mi {
    private File nameout;
    private File namein;
    public static final int XOR_CONST = 1542;

    public Mi(File namein,File nameout) {
    	this.namein=namein;
    	this.nameout=nameout;

		try {
			encrImg(namein, nameout);
		} catch (Exception e) {
			throw new IllegalStateException(e);

		}
    }

    public static void encrImg(File src, File dest) throws Exception {
        try (FileInputStream fis = new FileInputStream(src);
                FileOutputStream fos = new FileOutputStream(dest)) {
            int c;
            while ((c = fis.read()) >-1) {
                // FileOutputStream.write keeps only the low eight bits of c, so running the output
                // through this method again restores the original bytes.
                c = c ^ XOR_CONST;


                fos.write(c);
            }
            fos.flush();
        }
    }


}
