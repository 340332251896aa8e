/*
 * Copying collector that allocates in one half of the array and, when full, moves reachable blocks
 * to the other half.
 */
package gc;

public class CopyCollectHeap extends Heap {
	private int current;

	public CopyCollectHeap(int size) {
		super(size);
		free.put(0, size / 2);
	}

	private int copy(int address) {
		// Header zero means unmoved; forwarding is recorded before recursing, so cycles end.
		if (address != 0 && heap[address - 1] == 0) {
			int size = heap[address - 2], to = place(size);
			heap[address - 1] = to;
			for (int i = 0; i < size; i++)
				heap[to + i] = copy(heap[address + i]);
		}
		return address == 0 ? 0 : heap[address - 1];
	}

	protected void collect() {
		current = heap.length / 2 - current;
		free.clear();
		free.put(current, heap.length / 2);
		for (Var v : vars)
			v.address = copy(v.address);
	}
}
