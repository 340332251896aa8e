/*
 * Mark-sweep collector: marks blocks reachable from variables via their header, then sweeps.
 */
package gc;

public class MarkSweepHeap extends Heap {

	public MarkSweepHeap(int size) {
		super(size);
	}

	private void mark(int address) {
		if (address != 0 && heap[address - 1] == 0) {
			heap[address - 1] = 1;
			for (int i = address; i < address + heap[address - 2]; i++)
				mark(heap[i]);
		}
	}

	protected void collect() {
		for (Var v : vars)
			mark(v.address);
		// Steps by free length or block size plus two; the post-decrement frees unmarked blocks
		// and unmarks marked ones.
		for (int start = 0; start < heap.length; start += free.getOrDefault(start, heap[start] + 2))
			if (!free.containsKey(start) && heap[start + 1]-- == 0)
				free.put(start, heap[start] + 2);
	}
}
