/*
 * Root variable holding a heap payload address, where 0 is null.
 */
package gc;

public class Var {
	int address;
}
