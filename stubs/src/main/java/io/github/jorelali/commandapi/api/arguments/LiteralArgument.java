// Stand-in for CommandAPI's LiteralArgument: a fixed word, which gives the executor no value.
package io.github.jorelali.commandapi.api.arguments;

public class LiteralArgument extends Argument {
    private final String literal;

    public LiteralArgument(String literal) {
        this.literal = literal;
    }

    @Override
    public String toString() {
        return literal;
    }
}
