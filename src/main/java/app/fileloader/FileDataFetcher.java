/*
 * Fetcher whose source is a File, handed unchanged to the BaseFetcher constructor.
 */
package app.fileloader;

import java.io.File;

public final class FileDataFetcher extends fetchbase.BaseFetcher<File> {
    public FileDataFetcher(File file) {
        super(file);
    }
}
