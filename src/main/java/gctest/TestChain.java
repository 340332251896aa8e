/*
 * Builds, in each of 100 scopes, a chain whose nodes point through field 0 to the previous node,
 * then drops it.
 */
package gctest;

import gc.Heap;
import gc.Var;

public class TestChain implements TestCase {
	private int nodeSize, length;
	boolean loop;

	public TestChain(int nodeSize, int length) {
		this.nodeSize = nodeSize;
		this.length = length;
	}

	public void run(Heap heap) throws Exception {
		for (int round = 0; round < 100; round++) {
			heap.beginScope();
			Var first = heap.newVar(), last = heap.newVar(), node = heap.newVar();
			heap.allocate(first, nodeSize);
			heap.assign(last, first);
			for (int i = 1; i < length; i++) {
				heap.allocate(node, nodeSize);
				heap.writeField(node, 0, last);
				heap.assign(last, node);
			}
			// Closes a ring: with length 3, C points to B, B to A, A to C.
			if (loop)
				heap.writeField(first, 0, last);
			heap.endScope();
		}
	}
}
