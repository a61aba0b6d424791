/*
 * Passes if at least one file system root has the minimum free space, measured in mebibytes.
 */
package resource;

import java.io.File;

public class FreeDiskCheck implements ResourceCheck {
    private double minimumFreeMb;
    private File[] roots;

    public FreeDiskCheck(double minimumFreeMb) {
        this.minimumFreeMb = minimumFreeMb;
        // Roots are listed once here, so a drive added later is not checked.
        roots = File.listRoots();
    }

    @Override
    public boolean check() {
        final int size = 1024 * 1024;
        File[] roots = this.roots;
        for (File root: roots) {
            // For example, 2147483648 free bytes divided by 1048576 gives 2048.0 MB.
            double freeMb = (double)root.getFreeSpace() / size;
            if (freeMb >= minimumFreeMb) {
                return true;
            }
        }
        return false;
    }
}
