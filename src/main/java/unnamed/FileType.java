/*
 * The kind of file an animation is stored in: a plain JSON file or a ZIP archive.
 */
package unnamed;

public enum FileType {
    JSON, ZIP
}
