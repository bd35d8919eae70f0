package ZenmeLin;

/**
 * Tells the operating system apart from the os.name property.
 */
public class OSValidator {

	private String OS = System.getProperty("os.name").toLowerCase();

	public boolean isWindows() {
		return OS.contains("win");
	}

	public boolean isMac() {
		return OS.contains("mac");
	}

	public boolean isUnix() {
		return OS.contains("nix") || OS.contains("nux") || OS.contains("aix");
	}
}
