/*
 * Two static helpers: one appends an element to a builder through an optional transform, and one
 * writes a string to a file as UTF-8 bytes.
 */
package common;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Function;

public abstract class SharedBase {

    // With no transform the element is appended as it is.
    public static void appendElement(StringBuilder builder, Object element, Function<Object, CharSequence> transform) {
        // With no transform, a null element appends the text null, as StringBuilder.append(Object)
        // does.
        builder.append(transform != null ? transform.apply(element) : element);
    }

    // Replaces whatever the file held.
    public static void writeText(File file, String text) throws IOException {
        // A missing parent folder makes this throw an IOException instead of creating the folder.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
