/*
 * Two-node chain: the second points to the first, no loop.
 */
package gctest;

public class TestNode extends TestChain {

	public TestNode(int nodeSize) {
		super(nodeSize, 2);
	}
}
