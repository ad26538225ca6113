package bsc.api.basic.commands;

import bsc.api.IApiObject;

/**
 * class for all messages from application to api
 * 
 *
 */
public abstract class Command implements IApiObject
{
	private static final long serialVersionUID = -7760813276679882337L;

}
