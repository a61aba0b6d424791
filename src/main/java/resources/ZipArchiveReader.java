package resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Keeps the current entry as a field, so one instance must not read two archives at the same time.
 */
class ZipArchiveReader {
    private ZipEntry currentEntry;

    public Map readAll(InputStream src) {
        ZipInputStream zipInputStream = new ZipInputStream(src);
        try {
            Map entryList = new HashMap();
            // Directories are skipped. Files are keyed by full entry name, and a later duplicate
            // name replaces an earlier one.
            while (advance(zipInputStream)) {
                if (!isDirectory()) {
                    byte[] byteArray = readEntryBytes(zipInputStream);
                    Resource resource = new ByteArrayResource(byteArray);
                    entryList.put(currentName(), resource);
                }
            }
            // Closing the zip stream also closes src.
            zipInputStream.close();
            return entryList;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private String currentName() {
        return currentEntry.getName();
    }

    private boolean isDirectory() {
        return currentEntry.isDirectory();
    }

    private boolean advance(ZipInputStream zipInputStream) throws IOException {
        currentEntry = zipInputStream.getNextEntry();
        return currentEntry != null;
    }

    private byte[] readEntryBytes(ZipInputStream zipInputStream) throws IOException {
        int entrySize = (int) currentEntry.getSize();
        // Entries whose header records no size are rejected rather than read.
        if (entrySize == -1) {
            throw new RuntimeException("ZipStream corrupt!");
        }
        byte[] byteArray = new byte[entrySize];
        int bytesRead = 0;
        int offset = 0;
        // Loops because read may return fewer bytes than asked.
        while (offset < entrySize && bytesRead != -1) {
            bytesRead = zipInputStream.read(byteArray, offset, entrySize - offset);
            offset += bytesRead;
        }
        return byteArray;
    }

}
