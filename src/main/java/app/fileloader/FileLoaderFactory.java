/*
 * Builds a FileDataFetcher for each File model and reports that it handles File models.
 */
package app.fileloader;

import loading.ModelLoaderFactory;
import loading.Options;

import fetching.DataFetcher;

import java.io.File;
import java.io.IOException;

public final class FileLoaderFactory implements ModelLoaderFactory {
    @Override
    public final DataFetcher build(Object model, int width, int height, Options options) throws IOException {
        // Any model that is not a File makes this cast throw ClassCastException.
        File file = (File) model;
        return new FileDataFetcher(file);
    }

    @Override
    public final boolean handles(Object model, Options options) throws IOException {
        // The cast fails for a non-File, but any File, and also null, returns true.
        File file = (File) model;
        return true;
    }
}
