// Stand-in for Brigadier's CommandDispatcher (see README.md).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    /**
     * Runs the command of the node that the words of the input lead to.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, String> arguments = new HashMap<>();
        ArgumentBuilder<S> node = walk(input, arguments);
        if (node == null) throw new CommandSyntaxException("Unknown command: " + input);
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.command.run(new CommandContext<>(source, arguments));
    }

    /**
     * Completes the last word of a partly typed command: matching literals and what the
     * argument nodes' suggestion providers offer.
     */
    public Suggestions getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        // Unlike Brigadier, which completes from parse results and returns a future, this takes
        // the raw text and answers at once.
        int start = input.lastIndexOf(' ') + 1;
        Map<String, String> arguments = new HashMap<>();
        ArgumentBuilder<S> node = walk(input.substring(0, start), arguments);
        List<String> found = new ArrayList<>();
        if (node == null) return new Suggestions(found);
        CommandContext<S> context = new CommandContext<>(source, arguments);
        for (ArgumentBuilder<S> child : node.children) {
            if (child.type == null && child.name.startsWith(input.substring(start))) found.add(child.name);
            if (child.suggestions != null) {
                found.addAll(child.suggestions.getSuggestions(context, new SuggestionsBuilder(input, start)).join().getList());
            }
        }
        return new Suggestions(found);
    }

    private ArgumentBuilder<S> walk(String input, Map<String, String> arguments) {
        ArgumentBuilder<S> node = root;
        for (String word : input.trim().split(" +")) {
            if (word.isEmpty()) continue;
            node = child(node, word, arguments);
            if (node == null) return null;
        }
        return node;
    }

    // A literal of that name first, else an argument node, which takes the word.
    private ArgumentBuilder<S> child(ArgumentBuilder<S> node, String word, Map<String, String> arguments) {
        for (ArgumentBuilder<S> child : node.children) {
            if (child.type == null && child.name.equals(word)) return child;
        }
        for (ArgumentBuilder<S> child : node.children) {
            // Any argument node takes any word here, unparsed by its type; Brigadier's word()
            // accepts only letters, digits and _ - . +.
            if (child.type != null) {
                arguments.put(child.name, word);
                return child;
            }
        }
        return null;
    }
}
