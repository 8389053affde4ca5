/*
 * Holds the French message sent when an action cannot be run from the console.
 */
package garrovia.message;

public class Message {
    public static String messageConsole() {
	return "Vous ne pouvez pas effectuer cette action depuis la console";
    }
}
