/*
 * An empty settings type that a BaseController holds.
 */
package unnamed;

public class ClientSettings {
}
