/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package moduleinstall;

/** The answer to a module install request: a status code and whether the modules are there. */
public final class ModuleAvailability {

    public final int status;

    public final boolean modulesAvailable;

    public ModuleAvailability(int status, boolean modulesAvailable) {
        this.status = status;
        this.modulesAvailable = modulesAvailable;
    }
}
