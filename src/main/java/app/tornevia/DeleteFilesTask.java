/*
 * Deletes each file whose path is in the list and skips paths that do not exist; every element
 * must be a String path.
 */
package app.tornevia;

import java.io.File;
import java.util.List;

final class DeleteFilesTask implements Runnable {

        final List files;

        @Override
        public final void run() {
            for (int i=0; i<files.size(); i++)
            {
                File file = new File((String) files.get(i));
                if (file.exists()) {
                    file.delete();
                }
            }
        }

        DeleteFilesTask(List files) {
            this.files = files;
        }
    }
