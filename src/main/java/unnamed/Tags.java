/*
 * The version directive of a document, as handed to DocumentStartEvent; the event does not keep
 * it, so it carries nothing.
 */
package unnamed;

public class Tags {
}
