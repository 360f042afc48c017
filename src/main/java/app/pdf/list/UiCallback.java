/*
 * An empty interface that declares no methods.
 */
package app.pdf.list;

public interface UiCallback {
}
