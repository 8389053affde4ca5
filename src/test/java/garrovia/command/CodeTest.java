/*
 * Drives the ucode variable store through its operations and checks each result with "ucode
 * print", which shows the value's type, name and value. The checks cover number typing, string
 * concatenation, quoting, the listvar listing, and "$name$" substitution in other commands.
 */
package garrovia.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.Test;

import garrovia.ServerTest;

class CodeTest extends ServerTest {
	/** Runs each "/ucode" line, then checks what "/ucode print" shows of the variable it set. */
	private void steps(String[][] steps) {
		for (String[] step : steps) {
			run(steve, "ucode " + step[0]);
			// The variable checked is always the second word of the code, the target, so each step
			// must name its target right after the operation.
			String var = step[0].split(" ")[1];
			assertEquals("Var: " + step[1], text(run(steve, "ucode print " + var)), step[0]);
		}
	}

	@Test
	void codeComputesVariablesAndListsThem() {
		// Trace: 2^3 = 8, +4 = 12, -2 = 10, *3 = 30, 30 mod 7 = 2, 2/4 = 0.5 becomes Float, inc
		// gives 1.5, dec 0.5, and 0.5*4 = 2 prints as Integer again, so a whole result is shown as
		// Integer whatever its old type.
		steps(new String[][] {
				{"mov a 2", "(Integer) a: 2"},
				{"pow a 3", "(Integer) a: 8"},
				{"add a 4", "(Integer) a: 12"},
				{"sub a 2", "(Integer) a: 10"},
				{"mul a 3", "(Integer) a: 30"},
				{"mod a 7", "(Integer) a: 2"},
				{"div a 4", "(Float) a: 0.5"},
				{"inc a", "(Float) a: 1.5"},
				{"dec a", "(Float) a: 0.5"},
				{"mul a 4", "(Integer) a: 2"},
				{"mov s 'hi'", "(String) s: hi"}});
		// A name that was never set prints #undef instead of a value.
		assertEquals("Var: #undef", text(run(steve, "ucode print zz")));
		// PI is listed without ever being set here; the asserted order is s, then a, then PI.
		assertEquals("--- List Var ---\nVar: (String) s: hi\nVar: (Integer) a: 2\nVar: (Float) PI: 3.1415927",
				text(run(steve, "ucode listvar")));
	}

	@Test
	void sqrCosSinComputeTheirFunction() {
		// With three words after the operation, as in "div h PI 2", the target gets PI/2; sin of
		// that is 1 and cos PI is -1, both shown as Integer because they are whole.
		steps(new String[][] {
				{"sqr c 9", "(Integer) c: 3"},
				{"sin c 0", "(Integer) c: 0"},
				{"cos k PI", "(Integer) k: -1"},
				{"div h PI 2", "(Float) h: 1.5707964"},
				{"sin s h", "(Integer) s: 1"}});
	}

	@Test
	void typingFollowsTheResultAndStringOperandsConcatenate() {
		// Trace: 5 plus 'x' gives the string "5x"; "5x" plus 3 appends 3 in float form, giving
		// "5x3.0"; subtracting from a string leaves it empty; 10 + 20 + n (7) = 37; inc on unset f
		// gives 1 and add 2 on unset g gives 2, so an unset target counts as 0.
		steps(new String[][] {
				{"mov n 5", "(Integer) n: 5"},
				{"add n 'x'", "(String) n: 5x"},
				{"add t n 3", "(String) t: 5x3.0"},
				{"sub u 'x'", "(String) u: "},
				{"mov n 7", "(Integer) n: 7"},
				{"sub v 20 6", "(Integer) v: 14"},
				{"mul v 4 5", "(Integer) v: 20"},
				{"div v 20 4", "(Integer) v: 5"},
				{"add v 10 20 n", "(Integer) v: 37"},
				{"mod w 7 3", "(Integer) w: 1"},
				{"div w 2", "(Float) w: 0.5"},
				{"mov x w", "(Float) x: 0.5"},
				{"inc f", "(Integer) f: 1"},
				{"add g 2", "(Integer) g: 2"}});
		// a code with only its target, or with none, changes nothing
		assertEquals(List.of(), run(steve, "ucode add x"));
		assertEquals(List.of(), run(steve, "ucode add"));
		// x is still 0.5 after the two empty codes above.
		assertEquals("Var: (Float) x: 0.5", text(run(steve, "ucode print x")));
		// each name is listed once, under its last type: PI f g n t u v w x
		assertEquals(1 + 9, run(steve, "ucode listvar").size());
	}

	@Test
	void quotedWordsJoinAndAnUnclosedQuoteChangesNothing() {
		// Quoted words keep their spaces, single quotes stay as text inside double quotes, and the
		// unclosed quote in the last step leaves s at "a bc d".
		steps(new String[][] {
				{"add s 'a b' \"c d\"", "(String) s: a bc d"},
				{"mov q \"it 'so' now\"", "(String) q: it 'so' now"},
				{"add s 'e f", "(String) s: a bc d"}});
	}

	@Test
	void variablesAreReplacedInOtherCommands() {
		run(steve, "ucode mov x 5");
		// The unset $y$ becomes "null", and usend ends every message with a space.
		assertEquals(List.of("got 5 and null "), run(steve, "usend Steve got $x$ and $y$"));
		// a value holding a $name$ is replaced in turn; a lone $ stays
		run(steve, "ucode mov a '$x$'");
		// $x$ inside a's value is replaced too, giving 5, while "$5" has no closing $ and stays.
		assertEquals(List.of("5 cost $5 "), run(steve, "usend Steve $a$ cost $5"));
		Entity near = world.spawnEntity(new Location(world, 3, 64, 0), EntityType.ZOMBIE);
		Entity far = world.spawnEntity(new Location(world, 6, 64, 0), EntityType.ZOMBIE);
		run(steve, "ucode mov r 4");
		// $r$ becomes 4, so the zombie at 3 is removed and the one at 6 stays.
		run(steve, "ubutcher $r$");
		assertEquals(true, near.isDead());
		assertEquals(false, far.isDead());
	}
}
