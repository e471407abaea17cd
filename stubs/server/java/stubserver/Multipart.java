/*
 * Part of the stand-in for the shop's server (see StubServer): reads the file parts of a
 * multipart/form-data upload.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    private Multipart() {}

    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?im)^Content-Type:\\s*(\\S+)");

    /** Puts each file part into files (by its file name) and its type into types. */
    static void parse(byte[] raw, String contentType, Map<String, byte[]> files, Map<String, String> types) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delimiter = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delimiter, 0);
        while (pos >= 0) {
            int headStart = pos + delimiter.length + 2;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(raw, delimiter, headStart);
            if (headEnd < 0 || next < 0) return;
            String head = new String(raw, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            Matcher name = FILENAME.matcher(head);
            if (name.find()) {
                files.put(name.group(1), Arrays.copyOfRange(raw, headEnd + 4, next - 2));
                Matcher type = TYPE.matcher(head);
                types.put(name.group(1), type.find() ? type.group(1) : "application/octet-stream");
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
