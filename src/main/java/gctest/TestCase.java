/*
 * Contract that each scenario implements to exercise a supplied heap.
 */
package gctest;

import gc.Heap;

public interface TestCase {
	public void run(Heap heap) throws Exception;
}
