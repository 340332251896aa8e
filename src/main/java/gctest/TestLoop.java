/*
 * Chain test with the first node linked to the last, forming a ring.
 */
package gctest;

public class TestLoop extends TestChain {

	public TestLoop(int nodeSize, int length) {
		super(nodeSize, length);
		loop = true;
	}
}
