/*
 * Block allocator over an int array, with variables as roots and hooks for subclasses to collect
 * or count references. Each block is a size word, a header word and the payload; addresses point
 * at the payload, so 0 means null. Allocation is first-fit, collecting once before failing.
 */
package gc;

import java.util.*;

public class Heap {
	int[] heap;
	/**
	 * Free runs by start index, each mapped to its length.
	 */
	TreeMap<Integer, Integer> free = new TreeMap<>();
	Stack<Var> vars = new Stack<>();
	Stack<Integer> scopes = new Stack<>();

	public Heap(int size) {
		heap = new int[size];
		free.put(0, size);
	}

	public void beginScope() {
		scopes.push(vars.size());
	}

	public void endScope() {
		// Clears each variable pushed since the matching beginScope through assign, so write sees
		// the dropped reference.
		for (int n = scopes.pop(); vars.size() > n;)
			assign(vars.pop(), new Var());
	}

	public Var newVar() {
		return vars.push(new Var());
	}

	public void allocate(Var v, int size) throws InsufficientMemory {
		int address = place(size);
		if (address == 0) {
			collect();
			address = place(size);
		}
		if (address == 0)
			throw new InsufficientMemory();
		v.address = write(v.address, address);
	}

	public void assign(Var to, Var from) {
		to.address = write(to.address, from.address);
	}

	public void writeField(Var object, int field, Var value) {
		int at = object.address + field;
		heap[at] = write(heap[at], value.address);
	}

	int place(int size) {
		for (int start : free.keySet()) {
			int rest = free.get(start) - size - 2;
			if (rest >= 0) {
				free.remove(start);
				if (rest > 0)
					free.put(start + size + 2, rest);
				Arrays.fill(heap, start, start + size + 2, 0);
				heap[start] = size;
				return start + 2;
			}
		}
		return 0;
	}

	protected int write(int old, int address) {
		return address;
	}

	protected void collect() {
	}
}
