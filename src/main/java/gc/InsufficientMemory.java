/*
 * Thrown by allocate when no free run fits even after collection.
 */
package gc;

public class InsufficientMemory extends Exception {
}
