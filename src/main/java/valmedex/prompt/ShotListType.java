package valmedex.prompt;

import valmedex.model.KlMultiShortPrompt;

import uj.a_2;

/**
 * Its getType() supplies the KlMultiShortPrompt type for the parse in ShotPromptProcessor.
 */
public final class ShotListType extends a_2<KlMultiShortPrompt> {
}
