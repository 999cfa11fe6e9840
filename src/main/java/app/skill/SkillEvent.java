package app.skill;

/**
 * Events the omni skill page sends to its skill adapter's components.
 */
public abstract class SkillEvent {

    /**
     * The selection of one sub-skill changed: skillIndex is the skill's position in the skill
     * list, subSkillIndex the sub-skill's position in that skill's list.
     */
    public static final class SkillSelectionEvent extends SkillEvent {
        public final int skillIndex;
        public final int subSkillIndex;

        public SkillSelectionEvent(int skillIndex, int subSkillIndex) {
            this.skillIndex = skillIndex;
            this.subSkillIndex = subSkillIndex;
        }
    }
}
