all:
	javac -d out src/main/java/*/*.java
	[ "$$(java -cp out gctest.Main ok)" = "ok	13.0" ]
