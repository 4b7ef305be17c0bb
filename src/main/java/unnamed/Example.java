/*
 * Shows a 400 by 300 window whose content pane is an E that stacks one PaintPanel vertically.
 */
package unnamed;

import javax.swing.BoxLayout;
import javax.swing.JFrame;

class Example {
	public static void main(String[] args) {
		E panel = E.new_();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.add(PaintPanel.new_());
		JFrame frame = new JFrame();
		// Closing the window ends the program.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setContentPane(panel);
		frame.setSize(400, 300);
		frame.setVisible(true);
	}
}
