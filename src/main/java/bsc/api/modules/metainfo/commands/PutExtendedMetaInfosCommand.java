package bsc.api.modules.metainfo.commands;

/**
 * Stores extended meta infos under a meta ID.
 */
public class PutExtendedMetaInfosCommand extends AMetaInfoCommand {

	private static final long serialVersionUID = 4545545051961931231L;

	public PutExtendedMetaInfosCommand(String metaID) {
		super(metaID);
	}
}
