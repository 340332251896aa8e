/*
 * Interleaves garbage 998-word nodes with live 1-word nodes chained from p, then requests two
 * 1498-word nodes.
 */
package gctest;

import gc.Heap;
import gc.Var;

public class TestFragmentation implements TestCase {

	public void run(Heap heap) throws Exception {
		Var p = heap.newVar(), node = heap.newVar();
		for (int i = 0; i < 5; i++) {
			if (i < 3)
				heap.allocate(node, 998);
			heap.allocate(node, i < 3 ? 1 : 1498);
			heap.writeField(node, 0, p);
			heap.assign(p, node);
		}
	}
}
