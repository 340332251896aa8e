/*
 * Two-node loop: each node's field 0 points to the other.
 */
package gctest;

public class TestCycle extends TestLoop {

	public TestCycle(int nodeSize) {
		super(nodeSize, 2);
	}
}
