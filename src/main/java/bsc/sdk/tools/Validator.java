package bsc.sdk.tools;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Looks up command-line options written as "-alias" or "--name", with any number of leading
 * dashes.
 */
public class Validator
{
    public enum Argument 
    {
        /* ARGUMENTS  */
    	/*------------*/
        SERVER("server", "s"), 
        PORT("port", "o"), 
        USER("user", "u"), 
        PASS("pass", "p"), 
        CLEAN_START("clean", "c", false), 
        MAX_CONNECTION("maxcon", "m"), 
        ASYNCHRONOUS_CONNECTION("async", "a", false), 
        WEBSOCKET("websocket", "w", false), 
        M2M_SERVER("m2mserver", "e"), 
        M2M_CONNECT_ID("m2mconnectid", "n"), 
        SIMULATION("simulation", "sim"), 
        BOSE("bose", "b", false);
        
        
        /* PUBLIC MEMBER METHODS  */
    	/*------------------------*/
        public boolean doesAnswerWhenCalled(String arg)
        {
            return arg.equals(name) || arg.equals(alias);
        }
        
        /**
         * Holds the follow-up text stored by the last successful get; since enum constants are
         * shared singletons, the value is global and overwritten by later calls.
         */
        public String getValue()
        {
        	return value;
        }
        
        public String toString()
        {
            // Example: SERVER prints as "--server(-s)".
            return String.format("--%s(-%s)", name, alias);
        }

        
        /* PRIVATE MEMBER METHODS  */
    	/*------------------------*/
    	//! Konstruktor, legt mit Namen und Variable den Aufbau des Arguments fest.
    	/*!
    	 * 
    	 * \param pName Voll qualifizierter Name des Arguments
    	 * \param pAlias Alias-Name des Arguments
    	 */
        Argument(String pName, 
        		 String pAlias)
        {
            // Options defined with two arguments expect a follow-up value by default.
            this(pName, pAlias, true);
        }
        
        //! Konstruktor, ermöglicht setzen, ob ein Argument noch als Follow-Up begleitet werden muss
    	/*!
    	 * 
    	 * \param pName Name
    	 * \param pAlias Alias-Name
    	 * \param pTakesFollowArgument True, das Argument braucht einen zugehörigen Value
    	 */
        Argument(String pName, 
        		 String pAlias, 
        		 boolean pTakesFollowArgument)
        {
            name = pName;
            alias = pAlias;
            takesFollowArgument = pTakesFollowArgument;
        }
        
        
        /* PRIVATE MEMBER VARIABLES  */
    	/*---------------------------*/
        private String value;
        private String name;
        private String alias;
        private boolean takesFollowArgument;
    }

    //! Sucht in den Argumenten nach dem gegebenen Argument und liefert es, ggf. mit seinem Folgewert, zurück
	/*!
	 * 
	 * \param custom Gesuchtes Argument
	 * \param args Argumente der abgearbeitet werden sollen
	 * \return Das gefundene Argument oder null, wenn es nicht vorkommt
	 * 
	 * \throw IllegalArgumentException Wenn custom oder args null ist oder ein benötigter Folgewert fehlt
	 */
    public static Argument get(Argument custom, String [] args)
    {
        /* CHECK PARAMETERS */
    	/*------------------*/
        if(custom == null || args == null)
            throw new IllegalArgumentException("neither the String array 'args' nor the given Argument 'arg' are allowed to be null");
        
        // Only the first occurrence of the wanted argument counts; later repeats are ignored.
        for(int i = 0; i < args.length; i ++)
        {
        	Argument current = getRegisteredArgument(args[i]);
        	
        	if(current != null)
        	{
        		// Identity comparison is correct here because enum constants are unique.
        		if(current == custom)
        		{
        			if(current.takesFollowArgument)
        			{
        				// Wenn Follow-Up-Argument fehlt, darf nicht über den 
        				// maximal Wert der gegeben Argumente hinaus gezählt werden.
        				i++;
        				
        				// Bounds check prevents reading past the array when the option is the last
        				// token.
        				if(i < args.length)
        				{
        					// This writes into the shared enum constant, not a copy, so the value
        					// stays visible through every reference to it.
        					current.value = args[i];
        					
        					return current;
        					
        				} else
        				{
        					throw new IllegalArgumentException("argument that needs follow up argument has none. " + "{" + current + "}" );
        				}
        			}
        			
        			return current;
        		}
        	}
        }
        
        return null;
    }

    //! Ermittelt anhand des gegebenen Arguments das zugehörige Enum-Element
	/*!
	 * \param arg Gesuchter String, der über die Argument gefunden werden soll
	 * \return Zum aufgerufenen Parameter <i>arg</i> angemeldetes Arugment oder null, wenn nix gefunden wurde
	 * 
	 * \throw IllegalArgumentException wird ausgelöst, wenn arg null ist
	 */
    private static Argument getRegisteredArgument(String arg)
    {
        if(arg == null)
            throw new IllegalArgumentException("parameter must nor be null");
        
        // Argumente müssen mit '-' beginnen, damit davon ausgegangen
        // wird, dass es sich um ein Argument handelt
        if(!arg.startsWith("-"))
            return null;
        
        do
        {
            // Strips every leading dash, so "-s", "--s" and "---s" all match the same option; a
            // bare "-" becomes empty and matches nothing.
            arg = arg.substring(1,arg.length());
        }
        while(arg.startsWith("-"));
        
        // Name and alias are compared exactly and case-sensitively; the first constant in
        // declaration order whose name or alias matches wins.
        Argument [] listOfPredefinedArgument = Argument.values();
        for(Argument predefinedArgument : listOfPredefinedArgument)
            if(predefinedArgument.doesAnswerWhenCalled(arg))
                return predefinedArgument;
        
        return null;
    }
    
    public static void printRegisteredArguments()
    {
    	logger.info("===================================");
    	logger.info("Currently Registered Arguments Are:");
    	logger.info("===================================");
    	for(Argument arg : Argument.values())
    		logger.info(arg.toString());
    	logger.info("===================================");
    }
    
    
    /* PRIVATE MEMBER VARIABLES  */
	/*---------------------------*/
    private static Logger logger = LoggerFactory.getLogger(Validator.class);
}
