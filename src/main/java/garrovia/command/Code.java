/*
 * Interprets a small scripting command in which the first argument picks an operation and the
 * remaining arguments name variables or operands held in ProcessingVar. Arithmetic and math codes
 * split their operands with traitement and pass them to ProcessingVar.operation, using arg[1] as
 * the target name. Comparison codes call ProcessingVar.condition or isset and leave a Boolean
 * result. That result goes to ConditionBlock.active at the block's own location when a command
 * block sent the command, and to chat for any other sender. Unknown codes, or argument counts that
 * match no branch, produce no reply.
 */
package garrovia.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import garrovia.UltraToolMain;
import garrovia.condition.ConditionBlock;
import garrovia.message.ChatMessage;
import garrovia.var.ConditionType;
import garrovia.var.OperationType;
import garrovia.var.ProcessingVar;

public class Code implements CommandExecutor {

	/**
	 * Passed to ConditionBlock.active when a command block evaluates a condition.
	 */
	private UltraToolMain m_plugin;
	/**
	 * Fetched once at construction; every operation, condition and lookup below goes through it,
	 * so variables persist between commands.
	 */
	private ProcessingVar m_processVar;
	
	public Code(UltraToolMain plugin){
		m_plugin = plugin;
		m_processVar = m_plugin.getProcessingVar();
	}	
	
	public boolean onCommand(CommandSender sender, Command cmd, String command, String[] arg) 
	{
		BlockCommandSender commandBlock = null;
		
		if(sender instanceof BlockCommandSender)
			commandBlock = (BlockCommandSender)sender;
		
			// A command block with no arguments skips the help text and falls through to return
			// true with no effect.
			if(arg.length == 0 && commandBlock == null){
			sender.sendMessage(ChatMessage.title("Command Help"));
			sender.sendMessage(ChatMessage.info("/" + command + " <code>"));
			sender.sendMessage(ChatMessage.info("/" + command + " help"));
			
			return true;
		}
		
		if(arg.length >= 1)
		{
			// Stays null unless a condition branch runs; the check at the end uses this to tell
			// conditions apart from operations, which report nothing.
			Boolean test = null;
			String operationCode = arg[0].toLowerCase();
			
			// Help is shown only for exactly one argument; "help" followed by more words matches
			// no branch and is ignored.
			if(operationCode.equals("help") && arg.length == 1)
			{
				sender.sendMessage(ChatMessage.title("Operation Help"));
				sender.sendMessage(ChatMessage.info("/" + command + " add <a> <b> <c> : a = b + c"));
				sender.sendMessage(ChatMessage.info("/" + command + " add <a> <b> : a = a + b"));
				sender.sendMessage(ChatMessage.info("/" + command + " sub <a> <b> <c> : a = b - c"));
				sender.sendMessage(ChatMessage.info("/" + command + " sub <a> <b> : a = a - b"));
				sender.sendMessage(ChatMessage.info("/" + command + " mul <a> <b> <c> : a = b * c"));
				sender.sendMessage(ChatMessage.info("/" + command + " mul <a> <b> : a = a * b"));
				sender.sendMessage(ChatMessage.info("/" + command + " div <a> <b> <c> : a = b / c"));
				sender.sendMessage(ChatMessage.info("/" + command + " div <a> <b> : a = a / b"));
				sender.sendMessage(ChatMessage.info("/" + command + " mod <a> <b> <c> : a = b % c"));
				sender.sendMessage(ChatMessage.info("/" + command + " mov <a> <b> : a = b"));
				sender.sendMessage(ChatMessage.info("/" + command + " inc <a> : a = a + 1"));
				sender.sendMessage(ChatMessage.info("/" + command + " dec <a> : a = a - 1"));
				
				sender.sendMessage(ChatMessage.title("Function Help"));
				sender.sendMessage(ChatMessage.info("/" + command + " pow <a> <b> : a = pow(a,b)"));
				sender.sendMessage(ChatMessage.info("/" + command + " sqr <a> <b> : a = sqrt(b)"));
				sender.sendMessage(ChatMessage.info("/" + command + " cos <a> <b> : a = cos(b)"));
				sender.sendMessage(ChatMessage.info("/" + command + " sin <a> <b> : a = sin(b)"));
				
				sender.sendMessage(ChatMessage.title("Function Minecraft Help"));
				sender.sendMessage(ChatMessage.info("/" + command + " nbp <a> <rayon> : a = countPlayer(rayon)"));
				sender.sendMessage(ChatMessage.info("/" + command + " nbm <a> <rayon> : a = countMob(rayon)"));
				sender.sendMessage(ChatMessage.info("/" + command + " nbe <a> <rayon> : a = countEntity(rayon)"));
				sender.sendMessage(ChatMessage.info("/" + command + " nbes <a> <param1> ... : a = countEntitySpecific(param...)"));
				
				sender.sendMessage(ChatMessage.title("Condition Help"));
				sender.sendMessage(ChatMessage.info("/" + command + " ife <a> <b> : if a == b"));
				sender.sendMessage(ChatMessage.info("/" + command + " ifi <a> <b> : if a < b"));
				sender.sendMessage(ChatMessage.info("/" + command + " ifie <a> <b> : if a <= b"));
				sender.sendMessage(ChatMessage.info("/" + command + " ifs <a> <b> : if a > b"));
				sender.sendMessage(ChatMessage.info("/" + command + " ifse <a> <b> : if a >= b"));
				sender.sendMessage(ChatMessage.info("/" + command + " ifd <a> <b> : if a != b"));
				sender.sendMessage(ChatMessage.info("/" + command + " ifundef <a> : if !isset(a)"));
				
				sender.sendMessage(ChatMessage.title("Condition Minecraft Help"));
				sender.sendMessage(ChatMessage.info("/" + command + " ifentity <rayon> : if entity(rayon)"));
				sender.sendMessage(ChatMessage.info("/" + command + " ifentitycreate <rayon> : if entityCreate(rayon)"));
				sender.sendMessage(ChatMessage.info("/" + command + " ifentityspecific <param1> ... : if entitySpecific(param...)"));
				sender.sendMessage(ChatMessage.info("/" + command + " ifmob <rayon> : if mob(rayon)"));
				sender.sendMessage(ChatMessage.info("/" + command + " ifplayer <rayon> : if player(rayon)"));
				
				sender.sendMessage(ChatMessage.title("Help"));
				sender.sendMessage(ChatMessage.info("/" + command + " print <var> : print var"));
				sender.sendMessage(ChatMessage.info("/" + command + " listvar : print list of var"));
			}
			
			else if(operationCode.equals("add") && arg.length >= 2)
			{
				// Operands start at arg[2], and arg[1] is the target variable. For "add x y z" tab
				// is ["y","z"], and for "add x y" it is ["y"], matching the two help forms. An
				// unclosed quote makes tab null.
				String[] tab = traitement(arg, 2);
				m_processVar.operation(OperationType.ADD, arg[1], tab);
			}
			else if(operationCode.equals("sub") && arg.length >= 2)
			{
				String[] tab = traitement(arg, 2);
				m_processVar.operation(OperationType.SUB, arg[1], tab);
			}
			else if(operationCode.equals("mul") && arg.length >= 2)
			{
				String[] tab = traitement(arg, 2);
				m_processVar.operation(OperationType.MUL, arg[1], tab);
			}
			else if(operationCode.equals("div") && arg.length >= 2)
			{
				String[] tab = traitement(arg, 2);
				m_processVar.operation(OperationType.DIV, arg[1], tab);
			}
			else if(operationCode.equals("mod") && arg.length >= 2)
			{
				String[] tab = traitement(arg, 2);
				m_processVar.operation(OperationType.MOD, arg[1], tab);
			}
			
			else if(operationCode.equals("pow") && arg.length >= 2)
			{
				String[] tab = traitement(arg, 2);
				m_processVar.operation(OperationType.POW, arg[1], tab);
			}
			else if(operationCode.equals("sqr") && arg.length >= 2)
			{
				String[] tab = traitement(arg, 2);
				m_processVar.operation(OperationType.SQR, arg[1], tab);
			}
			else if(operationCode.equals("cos") && arg.length >= 2)
			{
				String[] tab = traitement(arg, 2);
				m_processVar.operation(OperationType.COS, arg[1], tab);
			}
			else if(operationCode.equals("sin") && arg.length >= 2)
			{
				String[] tab = traitement(arg, 2);
				m_processVar.operation(OperationType.SIN, arg[1], tab);
			}
			
			else if(operationCode.equals("mov") && arg.length >= 2)
			{
				String[] tab = traitement(arg, 2);
				m_processVar.operation(OperationType.MOV, arg[1], tab);
			}
			else if(operationCode.equals("inc") && arg.length == 2)
			{
				// inc and dec take no operands, so an empty array is passed instead of calling
				// traitement.
				String[] tab = new String[0];
				m_processVar.operation(OperationType.INC, arg[1], tab);				
			}
			else if(operationCode.equals("dec") && arg.length == 2)
			{
				String[] tab = new String[0];
				m_processVar.operation(OperationType.DEC, arg[1], tab);
			}
			
			else if(operationCode.equals("ife") && arg.length == 3)
			{
				// Conditions take exactly two operands, passed as raw tokens without quote
				// joining.
				test = m_processVar.condition(ConditionType.EQUAL, arg[1], arg[2]);
			}
			else if(operationCode.equals("ifi") && arg.length == 3)
			{
				test = m_processVar.condition(ConditionType.LOWER, arg[1], arg[2]);
			}
			else if(operationCode.equals("ifie") && arg.length == 3)
			{
				test = m_processVar.condition(ConditionType.LOWER_OR_EQUAL, arg[1], arg[2]);
			}
			else if(operationCode.equals("ifs") && arg.length == 3)
			{
				test = m_processVar.condition(ConditionType.UPPER, arg[1], arg[2]);
			}
			else if(operationCode.equals("ifse") && arg.length == 3)
			{
				test = m_processVar.condition(ConditionType.UPPER_OR_EQUAL, arg[1], arg[2]);
			}
			else if(operationCode.equals("ifd") && arg.length == 3)
			{
				test = m_processVar.condition(ConditionType.DIFFERENT, arg[1], arg[2]);
			}
			else if(operationCode.equals("ifundef") && arg.length == 2)
			{
				// Negating isset makes the result true when the variable is undefined; the unboxed
				// value is non-null, so it is reported like the comparisons.
				test = 	!m_processVar.isset(arg[1]);
			}
			
			else if(operationCode.equals("print") && arg.length == 2)
			{
				// A null value is printed as #undef in place of the type and value.
				String res = m_processVar.get(arg[1]);
				String info = ChatMessage.info("Var: ");
				
				if(res != null)
				{
					info += "(" + m_processVar.getType(arg[1]) + ") " + arg[1] + ": ";
					info += res;
				}else
					info += "#undef";
				
				sender.sendMessage(info);
			}
			else if(operationCode.equals("listvar"))
			{
				// Any extra arguments after listvar are ignored; each listed name is printed with
				// its type and current value, and a null entry prints #undef.
				List<String> list = m_processVar.getListVar();
				
				sender.sendMessage(ChatMessage.title("List Var"));
				for(int i = 0; i < list.size(); i++)
				{
					String info = ChatMessage.info("Var: ");
					
					if(list.get(i) != null)
					{
						info += "(" + m_processVar.getType(list.get(i)) + ") " + list.get(i) + ": ";
						info += m_processVar.get(list.get(i));
					}else
						info += "#undef";
					
					sender.sendMessage(info);
				}
			}
			
			// Reached for every code, but only the condition branches leave test non-null.
			if(test != null)
			{
				// A command block gets no chat output; its block location and the result are
				// handed to ConditionBlock.active.
				if(commandBlock != null)
					ConditionBlock.active(m_plugin, commandBlock.getBlock().getLocation(), test);
				else
					sender.sendMessage(ChatMessage.info("Condition Result: " + test));
			}
		}
	
		return true;
	}

	// Splits the arguments from index id, joining words enclosed in ' or " into one argument; null if a quote is left open
	private String[] traitement(String[] arg, int id){
		
		List<String> listArg = new ArrayList<String>();
		// True while inside a quoted group that has not yet closed.
		boolean string = false;
		// Records which quote opened the group, so only that same character can close it; a '
		// inside a "..." group does not end it.
		boolean apoDouble = false;
		// Accumulates the current quoted group, rejoined with single spaces.
		String var = "";
		
		// From id to the end; no arguments there give an empty array.
		while(id < arg.length){
			if(!string)
			{
				var = arg[id];
				
				// An empty token outside a quote adds nothing and is dropped.
				if(arg[id].length() >= 1)
				{
					// The first code point decides: a token starting with ' or " opens a group,
					// and any other token is added as it is.
					int code = arg[id].codePointAt(0);
					
					if(code != '\'' && code != '"')
					{
						listArg.add(var);
						var = "";
					}else
					{
						if(code == '\'')
							apoDouble = false;
						else if(code == '"')
							apoDouble = true;
						
						string = true;
					}
				}
			}else
				var += " " + arg[id];
			
			// Also runs on the token that opened the group, so "'a'" opens and closes at once and
			// yields 'a' with its quotes kept. The var.length() > 1 test stops a lone "'" from
			// closing itself. Trace: "'hello" followed by "world'" yields the single argument
			// "'hello world'".
			if(string && arg[id].length() >= 1 && var.length() > 1){
				
				int code = arg[id].codePointAt(arg[id].length() - 1);
				
				if(code == '\'' && !apoDouble)
					string = false;
				else if(code == '"' && apoDouble)
					string = false;
				
				if(!string){
					listArg.add(var);
					var = "";
				}
			}
			
			id++;
			
		}
		
		// An unclosed quote at the end discards everything parsed so far.
		if(string)
			return null;
		
		// Copies the list into the array that ProcessingVar.operation expects.
		String[] tab = new String[listArg.size()];
		
		for(int i = 0; i < listArg.size(); i++)
			tab[i] = listArg.get(i);
		
		return tab;
	}
	
}
