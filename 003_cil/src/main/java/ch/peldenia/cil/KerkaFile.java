/*
 * Keeps a file's contents as plain text in memory while storing them encrypted on disk through
 * Cryptography. The contents are read lazily on the first getData, and each setData writes through
 * at once.
 */
package ch.peldenia.cil;

import ch.peldenia.cil.internal.Cryptography;
import ch.peldenia.util.io.FileIO;
import ch.peldenia.util.io.IFileOutputContext;
import ch.peldenia.util.io.StreamUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public final class KerkaFile {
    private final String fPath;
    private String fData;

    public KerkaFile(String path) {
        fPath = path;
        fData = "";
    }

    public boolean exists() {
        return new File(fPath).exists();
    }

    public String getData() {
        // Empty text also means not loaded yet, so a file holding empty content is read again on
        // every call.
        if (fData.isEmpty()) {
            readFile();
        }
        return fData;
    }

    public String getPath() {
        return fPath;
    }

    public void setData(String data) {
        fData = data;
        writeFile();
    }

    private void readFile() {
        if (!exists())
            return;
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        StreamUtil.copyStreams(FileIO.getFileInputStream(fPath), result);
        try {
            // If decryption fails, the cache stays empty and the error is rethrown unchecked for
            // the caller to handle.
            fData = Cryptography.clearText(result.toByteArray());
        } catch (Exception e) {
            fData = "";
            throw new RuntimeException(e);
        }
    }

    private void writeFile() {
        FileIO.openFileOutputStream(fPath, new IFileOutputContext() {
            public void write(OutputStream out) throws IOException {
                // The cipher is built inside the callback from fData as it is at write time.
                byte[] data = Cryptography.getCypher(fData);
                out.write(data);
            }
        });
    }
}
